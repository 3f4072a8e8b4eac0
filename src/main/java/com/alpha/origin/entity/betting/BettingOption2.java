/*
 * Mutable holder of one draw's period number, drawn-number text and prize time as a long. It has
 * no parcel code, unlike BetRecord, which carries the same three fields among others.
 */
package com.alpha.origin.entity.betting;

public class BettingOption2 {
    private String periodNo;
    private String lotteryNumber;
    private long prizeTime;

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
}
