/*
 * A mutable filter for the deposit record query: the time range and the ticked type codes have
 * getters and setters, while the page number and page size can only be set.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/** Body of user/queryRechargeList: page, time range and the deposit type codes ticked in the filter. */
public class RechargeQueryBody {
    private int current;
    private int size;
    private String startTime;
    private String endTime;
    /**
     * The setter stores the caller's list itself, so anything added to that list later also shows
     * up in this body.
     */
    private List<String> rechargeTypeArray;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getRechargeTypeArray() {
        return rechargeTypeArray;
    }

    public void setRechargeTypeArray(List<String> rechargeTypeArray) {
        this.rechargeTypeArray = rechargeTypeArray;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
