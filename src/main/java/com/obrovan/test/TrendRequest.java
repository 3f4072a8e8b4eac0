/*
 * Carries a lottery id and a time for a trend request; both stay null until set.
 */
package com.obrovan.test;

public class TrendRequest {
    private String lotteryId;
    private String time;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
