/*
 * A whole chart as one object: settings, the header, one ChartRow per body line and the statistics
 * rows under it. Nothing here builds defaults, so every part is null until set.
 */
package com.obrovan.test;

import java.util.List;

public class ChartData {
    private ChartConfig config;
    private ChartHead head;
    private List<ChartRow> bodyList;
    /**
     * ChartCalc rows share ChartHead's shape of label strings plus one value per ball.
     */
    private List<ChartCalc> calculateList;

    public ChartConfig getConfig() {
        return config;
    }

    public void setConfig(ChartConfig config) {
        this.config = config;
    }

    public ChartHead getHead() {
        return head;
    }

    public void setHead(ChartHead head) {
        this.head = head;
    }

    public List<ChartRow> getBodyList() {
        return bodyList;
    }

    public void setBodyList(List<ChartRow> bodyList) {
        this.bodyList = bodyList;
    }

    public List<ChartCalc> getCalculateList() {
        return calculateList;
    }

    public void setCalculateList(List<ChartCalc> calculateList) {
        this.calculateList = calculateList;
    }
}
