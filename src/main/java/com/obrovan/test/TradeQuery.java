/*
 * Gson body for a paged trade query: a page number and size, start and end time strings, and a
 * list of trade type codes, each serialized under its @SerializedName key.
 */
package com.obrovan.test;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class TradeQuery {

    /**
     * The int fields default to 0 when never set and are always serialized, whereas unset strings
     * and the list stay null.
     */
    @SerializedName("current")
    private int current;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("size")
    private int size;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("tradeTypeArray")
    private List<String> tradeTypeArray;

    public int getCurrent() {
        return current;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getSize() {
        return size;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<String> getTradeTypeArray() {
        return tradeTypeArray;
    }

    public void setCurrent(int i) {
        current = i;
    }

    public void setEndTime(String s) {
        endTime = s;
    }

    public void setSize(int i) {
        size = i;
    }

    public void setStartTime(String s) {
        startTime = s;
    }

    public void setTradeTypeArray(List<String> tradeTypeArray) {
        this.tradeTypeArray = tradeTypeArray;
    }
}
