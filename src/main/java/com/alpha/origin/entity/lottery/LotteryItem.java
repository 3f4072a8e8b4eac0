/*
 * Mutable holder for one lottery and its latest draw data: id, name, icon, code, drawn number,
 * period, a flag, and a time. Every field has a getter and a setter, and the class is not
 * Parcelable. Seven of the eight fields are strings; lastPrizeTime is a long.
 */
package com.alpha.origin.entity.lottery;

/**
 * The class declares no constructor, so Java supplies the default one, leaving every string null
 * and lastPrizeTime at 0.
 */
public class LotteryItem {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String code;
    private String lotteryNumber;
    private String periodNo;
    private String selfFlag;
    /**
     * A long rather than text, unlike the other fields. It reads 0 until setLastPrizeTime is
     * called, so 0 also marks an item whose time was never filled.
     */
    private long lastPrizeTime;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public long getLastPrizeTime() {
        return lastPrizeTime;
    }

    public void setLastPrizeTime(long lastPrizeTime) {
        this.lastPrizeTime = lastPrizeTime;
    }
}
