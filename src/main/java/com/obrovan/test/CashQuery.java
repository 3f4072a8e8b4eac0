/*
 * Holds the request body for one page of withdrawal records. CashRecordPresenterImpl overwrites
 * current and size on each load, so only the time range and the status filter carry over from the
 * drawer.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/** Withdrawal record query: page, time range and the status codes ticked in the filter. */
public class CashQuery {
    /**
     * Page number, set from the page argument of loadRecords.
     */
    private int current;
    private int size;
    private String startTime;
    private String endTime;
    /**
     * Stays null until setStatusArray is called; no default list is built here.
     */
    private List<String> statusArray;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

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

    public List<String> getStatusArray() {
        return statusArray;
    }

    public void setStatusArray(List<String> statusArray) {
        this.statusArray = statusArray;
    }
}
