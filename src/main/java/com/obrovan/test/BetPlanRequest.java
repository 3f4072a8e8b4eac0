package com.obrovan.test;

/** Request body of plan/queryBetplanBodys: one plan of one lottery. */
public class BetPlanRequest {

    private String lotteryId;
    private String lotteryBetplanId;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryBetplanId(String lotteryBetplanId) {
        this.lotteryBetplanId = lotteryBetplanId;
    }
}
