/*
 * Plain mutable holder of one bet line: ids, numbers, odds and auto-stop as strings, money and
 * rebate as doubles, and two counts as ints. Every getter returns the field as stored, and every
 * setter assigns it without checks. Null strings and zero or negative amounts therefore pass
 * through unchanged. Numeric fields read 0 until set.
 */
package com.obrovan.test;

public class BettingItem {
    private String lotteryId;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String lotteryNumber;
    /**
     * odds and autoStop are kept as strings, so no parsing or rounding happens here.
     */
    private String odds;
    private String autoStop;
    /**
     * A double amount carries binary rounding; for example, 0.1 plus 0.2 is not exactly 0.3.
     */
    private double bettingMoney;
    private double rebate;
    private int bettingNum;
    private int orderFollow;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getAutoStop() {
        return autoStop;
    }

    public void setAutoStop(String autoStop) {
        this.autoStop = autoStop;
    }

    public double getBettingMoney() {
        return bettingMoney;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }

    public int getOrderFollow() {
        return orderFollow;
    }

    public void setOrderFollow(int orderFollow) {
        this.orderFollow = orderFollow;
    }
}
