/*
 * Request bean holding a record id, a period number and a count; BetRequestRecord inherits these
 * fields unchanged.
 */
package com.obrovan.test;

public class BetRecordRequest {
    private String lotteryRecordId;
    private String periodNo;
    /**
     * num stays 0 until setNum is called.
     */
    private int num;

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
