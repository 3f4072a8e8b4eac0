/*
 * Carries one room's current round as eight plain properties, each with a getter and a setter that
 * store and return the value unchanged. No setter validates, converts or derives anything, so
 * nulls and any strings pass straight through.
 */
package com.obrovan.test;

/**
 * Reply of hbgame/hbCurrentGameInfo: the current red-envelope round of a room.
 */
public class ChatLotteryStatus {
    /**
     * Every field stays null, or zero for the two longs, until its setter runs.
     */
    private String systemSendFlag;
    /**
     * effectTime and sysDate are the only numeric fields; the class never compares or subtracts
     * them, so any timing logic lives with the caller.
     */
    private long effectTime;
    private long sysDate;
    private String banker;
    private String leisure;
    private String quantity;
    private String periodNo;
    private String thunderNumber;

    public String getSystemSendFlag() {
        return systemSendFlag;
    }

    public void setSystemSendFlag(String systemSendFlag) {
        this.systemSendFlag = systemSendFlag;
    }

    public long getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(long effectTime) {
        this.effectTime = effectTime;
    }

    public long getSysDate() {
        return sysDate;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    public String getBanker() {
        return banker;
    }

    public void setBanker(String banker) {
        this.banker = banker;
    }

    public String getLeisure() {
        return leisure;
    }

    public void setLeisure(String leisure) {
        this.leisure = leisure;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getThunderNumber() {
        return thunderNumber;
    }

    public void setThunderNumber(String thunderNumber) {
        this.thunderNumber = thunderNumber;
    }
}
