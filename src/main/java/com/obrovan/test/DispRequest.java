package com.obrovan.test;

/**
 * Body of trend/queryAllDisplays: the lottery whose chart displays are asked for.
 */
public class DispRequest extends AllDisplaysRequest {
    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
