package com.obrovan.test;

/** Request body of /api/v2/lottery/queryLotteryNumberByPeriod (ApiService2). */
public class LotteryNumberQuery {
    private String lotteryId;
    private int pageNo;
    private int pageSize;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
