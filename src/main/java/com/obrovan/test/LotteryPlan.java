/*
 * Holds a betting plan's id and name as strings, read through getters only; the class has no
 * setters or constructor arguments.
 */
package com.obrovan.test;

/** One betting plan of plan/queryBetplans. */
public class LotteryPlan {

    private String lotteryBetplanId;
    private String lotteryBetplanName;

    public String getLotteryBetplanId() {
        return lotteryBetplanId;
    }

    public String getLotteryBetplanName() {
        return lotteryBetplanName;
    }
}
