/*
 * Carries one bet line between screens as an Android Parcelable: the play and lottery ids, the
 * play names, the chosen balls and format, the money figures, the count and multiplier, plus the
 * odds and layout rows that go with it. writeToParcel and the Parcel constructor must list the
 * fields in the same order and with the same types, because a parcel holds no field names. The
 * nested BettingOdds and PlayLayoutRow lists are written through their own creators. BettingRecord
 * extends this class without adding fields, so it is written by the same method.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class BetItem implements Parcelable {
    /**
     * Parcelled as a typed list: for three odds, a count of 3 followed by each entry's ball, max
     * odds, min odds, rebate and progress.
     */
    private List<BettingOdds> oddsList;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String lotteryId;
    private String lotteryNumber;
    private String playParentName;
    private String playChildName;
    private String code;
    private String format;
    private String optBalls;
    /**
     * costAmount and originCostAmount are separate fields, and nothing in this class derives one
     * from the other.
     */
    private double costAmount;
    private double originCostAmount;
    private double betAmount;
    private double rebate;
    private double itemLimit;
    private int betCount;
    private int multi;
    /**
     * Sent as one byte (1 or 0) and read back as true for any nonzero byte.
     */
    private boolean hasPositionBar;
    private ArrayList<PlayLayoutRow> layoutRowEntityArrayList;

    public BetItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one method but
     * not the other shifts every later value onto the wrong field.
     */
    protected BetItem(Parcel in) {
        // createTypedArrayList gives back an ArrayList, or null when a null list was written, so
        // oddsList can be null after unparcelling.
        oddsList = in.createTypedArrayList(BettingOdds.CREATOR);
        lotteryPlayId = in.readString();
        lotteryBettingId = in.readString();
        lotteryId = in.readString();
        lotteryNumber = in.readString();
        playParentName = in.readString();
        playChildName = in.readString();
        code = in.readString();
        format = in.readString();
        optBalls = in.readString();
        costAmount = in.readDouble();
        originCostAmount = in.readDouble();
        betAmount = in.readDouble();
        rebate = in.readDouble();
        itemLimit = in.readDouble();
        betCount = in.readInt();
        multi = in.readInt();
        hasPositionBar = in.readByte() != 0;
        layoutRowEntityArrayList = in.createTypedArrayList(PlayLayoutRow.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a null list as a count of -1, which the constructor turns back
        // into a null list rather than an empty one.
        dest.writeTypedList(oddsList);
        dest.writeString(lotteryPlayId);
        dest.writeString(lotteryBettingId);
        dest.writeString(lotteryId);
        dest.writeString(lotteryNumber);
        dest.writeString(playParentName);
        dest.writeString(playChildName);
        dest.writeString(code);
        dest.writeString(format);
        dest.writeString(optBalls);
        dest.writeDouble(costAmount);
        dest.writeDouble(originCostAmount);
        dest.writeDouble(betAmount);
        dest.writeDouble(rebate);
        dest.writeDouble(itemLimit);
        dest.writeInt(betCount);
        dest.writeInt(multi);
        dest.writeByte((byte) (hasPositionBar ? 1 : 0));
        dest.writeTypedList(layoutRowEntityArrayList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Always builds a plain BetItem. BettingRecord declares no creator of its own, so a
     * BettingRecord read back through this creator comes out as a BetItem.
     */
    public static final Creator<BetItem> CREATOR = new Creator<BetItem>() {
        @Override
        public BetItem createFromParcel(Parcel in) {
            return new BetItem(in);
        }

        @Override
        public BetItem[] newArray(int size) {
            return new BetItem[size];
        }
    };

    /**
     * Returns the held list itself, so changes the caller makes show up in this item.
     */
    public List<BettingOdds> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<BettingOdds> oddsList) {
        this.oddsList = oddsList;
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

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getPlayParentName() {
        return playParentName;
    }

    public void setPlayParentName(String playParentName) {
        this.playParentName = playParentName;
    }

    public String getPlayChildName() {
        return playChildName;
    }

    public void setPlayChildName(String playChildName) {
        this.playChildName = playChildName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getOptBalls() {
        return optBalls;
    }

    public void setOptBalls(String optBalls) {
        this.optBalls = optBalls;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public double getOriginCostAmount() {
        return originCostAmount;
    }

    public void setOriginCostAmount(double originCostAmount) {
        this.originCostAmount = originCostAmount;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getItemLimit() {
        return itemLimit;
    }

    public void setItemLimit(double itemLimit) {
        this.itemLimit = itemLimit;
    }

    public int getBetCount() {
        return betCount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public int getMulti() {
        return multi;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public boolean isHasPositionBar() {
        return hasPositionBar;
    }

    public void setHasPositionBar(boolean hasPositionBar) {
        this.hasPositionBar = hasPositionBar;
    }

    public ArrayList<PlayLayoutRow> getLayoutRowEntityArrayList() {
        return layoutRowEntityArrayList;
    }

    public void setLayoutRowEntityArrayList(ArrayList<PlayLayoutRow> layoutRowEntityArrayList) {
        this.layoutRowEntityArrayList = layoutRowEntityArrayList;
    }
}
