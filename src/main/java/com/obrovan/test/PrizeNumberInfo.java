/*
 * Holds one period's draw result: the period number, the drawn number as text, the prize time as a
 * long and a completeness flag. PrizeEvent extends it and reports the flag through hasResult. The
 * getters and setters store and return values unchecked.
 */
package com.obrovan.test;

public class PrizeNumberInfo {
    private String periodNo;
    private String lotteryNumber;
    private long prizeTime;
    private boolean complete;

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

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
