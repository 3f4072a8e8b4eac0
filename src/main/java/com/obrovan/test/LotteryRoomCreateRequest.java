package com.obrovan.test;

/** Request body of /api/v2/conduct/createLotteryRoom (ApiService2): the lottery, the banker deposit and the bet type of a new banker room. */
public class LotteryRoomCreateRequest {
    private long lotteryId;
    private double money;
    private String betType;

    public long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }
}
