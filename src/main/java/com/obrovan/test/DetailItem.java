/*
 * Holds one chase-detail row, filled through setters and read back by DetailAdapter; getAmount is
 * its only derived value.
 */
package com.obrovan.test;

/**
 * A row of the chase detail: one bet in one period.
 */
public class DetailItem {
    private String periodNo;
    private String playChildName;
    private String lotteryNumber;
    private int betCount;
    private double costAmount;
    private int multi;
    private int trackMulti;

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getPlayChildName() {
        return playChildName;
    }

    public void setPlayChildName(String playChildName) {
        this.playChildName = playChildName;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public int getMulti() {
        return multi;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public int getTrackMulti() {
        return trackMulti;
    }

    public void setTrackMulti(int trackMulti) {
        this.trackMulti = trackMulti;
    }

    /** The amount of the row: count x cost x its period's multiple. */
    public double getAmount() {
        // A trackMulti of zero or below counts as 1, so a row always costs at least count x cost:
        // 3 bets at 2.0 with trackMulti 0 give 3 x 2.0 x 1 = 6.0, and with trackMulti 5 give 30.0.
        // The multi field plays no part here.
        return betCount * costAmount * Math.max(1, trackMulti);
    }
}
