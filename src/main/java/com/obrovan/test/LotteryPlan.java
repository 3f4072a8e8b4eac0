package com.obrovan.test;

/** One betting plan of plan/queryBetplans. */
public class LotteryPlan {

    private String lotteryBetplanId;

    public String getLotteryBetplanId() {
        return lotteryBetplanId;
    }
}
