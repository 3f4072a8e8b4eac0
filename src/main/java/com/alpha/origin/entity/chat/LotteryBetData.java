/*
 * Describes one lottery bet in a Parcelable form: which lottery, play and period it belongs to,
 * the chosen number, the odds and the money values. The Parcel constructor and writeToParcel share
 * a fixed order of nine strings, then three doubles, then one int, and CREATOR connects them for
 * Android. The getters and setters only read and assign fields.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mixes types: odds is a String while rebate, buyMoney and singleLimit are doubles and bettingNum
 * is an int, so odds needs parsing before any arithmetic with the amounts.
 */
public class LotteryBetData implements Parcelable {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String playName;
    private String lotteryNumber;
    private String periodNo;
    private String odds;
    /**
     * Primitive fields default to 0.0 and 0 on a new instance, so an unset amount cannot be told
     * apart from a real zero.
     */
    private double rebate;
    private double buyMoney;
    private double singleLimit;
    private int bettingNum;

    public LotteryBetData() {
    }

    /**
     * Reads the nine strings first, then rebate, buyMoney and singleLimit with readDouble, then
     * bettingNum with readInt. A read that differs from writeToParcel in type or position corrupts
     * every later field; for example, swapping rebate and buyMoney here would silently exchange
     * their values.
     */
    protected LotteryBetData(Parcel in) {
        lotteryId = in.readString();
        lotteryName = in.readString();
        lotteryIcon = in.readString();
        lotteryPlayId = in.readString();
        lotteryBettingId = in.readString();
        playName = in.readString();
        lotteryNumber = in.readString();
        periodNo = in.readString();
        odds = in.readString();
        rebate = in.readDouble();
        buyMoney = in.readDouble();
        singleLimit = in.readDouble();
        bettingNum = in.readInt();
    }

    /**
     * Must mirror the Parcel constructor in both order and type; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryId);
        dest.writeString(lotteryName);
        dest.writeString(lotteryIcon);
        dest.writeString(lotteryPlayId);
        dest.writeString(lotteryBettingId);
        dest.writeString(playName);
        dest.writeString(lotteryNumber);
        dest.writeString(periodNo);
        dest.writeString(odds);
        dest.writeDouble(rebate);
        dest.writeDouble(buyMoney);
        dest.writeDouble(singleLimit);
        dest.writeInt(bettingNum);
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild the object; newArray only allocates.
     */
    public static final Creator<LotteryBetData> CREATOR = new Creator<LotteryBetData>() {
        @Override
        public LotteryBetData createFromParcel(Parcel in) {
            return new LotteryBetData(in);
        }

        @Override
        public LotteryBetData[] newArray(int size) {
            return new LotteryBetData[size];
        }
    };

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

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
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

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public double getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(double singleLimit) {
        this.singleLimit = singleLimit;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }
}
