/*
 * Holds the single lottery id as a plain mutable field, read and written through its getter and
 * setter.
 */
package com.obrovan.test;

/** Request body of /api/v2/lottery/getLotteryDetailV2 (ApiService2). */
public class LotteryDetailRequest {
    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
