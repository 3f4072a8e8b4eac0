/*
 * A plain request body holding the lottery id and a count, num, which stays 0 unless a caller sets
 * it.
 */
package com.obrovan.test;

/**
 * Request body of lottery/queryLotteryRecordListV2 for the chat strip.
 */
public class RecordRequest {
    private String lotteryId;
    private int num;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
