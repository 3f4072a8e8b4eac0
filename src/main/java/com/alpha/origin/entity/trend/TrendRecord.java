/*
 * Mutable record of one draw: its period, the drawn number as text, and an end time.
 */
package com.alpha.origin.entity.trend;

public class TrendRecord {
    private String periodNo;
    private String lotteryNumber;
    /**
     * A long that reads 0 until setEndTime is called, unlike periodNo and lotteryNumber, which
     * read null.
     */
    private long endTime;

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
