/*
 * Mutable row of a period, a time as text, and the LotteryEntity cells that belong to it.
 */
package com.alpha.origin.entity.trend;

import java.util.List;

public class TrendDataEntity {
    private String periodNo;
    private String time;
    /**
     * Stored and returned as the same list reference, so edits made through the getter change this
     * row. It is null until the setter runs.
     */
    private List<LotteryEntity> lotteryEntityList;

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<LotteryEntity> getLotteryEntityList() {
        return lotteryEntityList;
    }

    public void setLotteryEntityList(List<LotteryEntity> lotteryEntityList) {
        this.lotteryEntityList = lotteryEntityList;
    }
}
