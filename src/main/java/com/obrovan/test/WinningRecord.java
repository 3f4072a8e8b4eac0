package com.obrovan.test;

/**
 * A win posted on the EventBus; chat rooms queue the positive ones for the winners marquee.
 */
public class WinningRecord {
    private String userName;
    private String lotteryName;
    private double prize;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }
}
