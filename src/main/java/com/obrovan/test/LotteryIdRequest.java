package com.obrovan.test;

/** Request body naming one lottery (lottery/queryLottery, plan/queryBetplans). */
public class LotteryIdRequest {

    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
