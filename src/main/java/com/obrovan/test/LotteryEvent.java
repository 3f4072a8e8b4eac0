package com.obrovan.test;

/**
 * EventBus event: the draw list of a lottery changed (a new result came in).
 */
public class LotteryEvent {
    private String lotteryId;

    public LotteryEvent() {
    }

    public LotteryEvent(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
