/*
 * A query for draw results of one lottery, with a list of period numbers so that one request can
 * cover several periods. The fields are plain, with no checks.
 */
package com.obrovan.test;

import java.util.List;

public class PrizeQuery {
    private String lotteryId;
    private List<String> periodNo;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public List<String> getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(List<String> periodNo) {
        this.periodNo = periodNo;
    }
}
