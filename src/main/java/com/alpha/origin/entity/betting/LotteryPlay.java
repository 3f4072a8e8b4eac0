/*
 * Describes one play of a lottery (ids, name, example, descriptions, layout text, stake limits and
 * a note count) and can hold child plays in lotteryPlayList, which forms a tree. It is Parcelable,
 * and the child list is written with this same class's creator. A whole tree therefore goes into
 * one parcel, with each node writing its own fields and then its children. The Parcel constructor
 * must read in the order writeToParcel writes.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LotteryPlay implements Parcelable {
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String playName;
    private String bettingExample;
    private String playDesc;
    private String prizeDesc;
    /**
     * Kept as raw text; this class does not parse it.
     */
    private String layout;
    /**
     * singleLimit and itemLimit are independent doubles, and nothing here checks one against the
     * other.
     */
    private double singleLimit;
    private double itemLimit;
    private int totalNote;
    /**
     * Children of the same type. A leaf play may hold null or an empty list, and either one comes
     * back out of the parcel as it was written.
     */
    private List<LotteryPlay> lotteryPlayList;

    public LotteryPlay() {
    }

    protected LotteryPlay(Parcel in) {
        lotteryPlayId = in.readString();
        lotteryBettingId = in.readString();
        playName = in.readString();
        bettingExample = in.readString();
        playDesc = in.readString();
        prizeDesc = in.readString();
        layout = in.readString();
        singleLimit = in.readDouble();
        itemLimit = in.readDouble();
        totalNote = in.readInt();
        // Recurses through CREATOR. For a parent with two children, this reads a count of 2 and
        // then two full plays, each ending with its own list count.
        lotteryPlayList = in.createTypedArrayList(LotteryPlay.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryPlayId);
        dest.writeString(lotteryBettingId);
        dest.writeString(playName);
        dest.writeString(bettingExample);
        dest.writeString(playDesc);
        dest.writeString(prizeDesc);
        dest.writeString(layout);
        dest.writeDouble(singleLimit);
        dest.writeDouble(itemLimit);
        dest.writeInt(totalNote);
        // Writes the children after the parent's own fields, matching where the constructor reads
        // them; a play listed among its own descendants would make writing recurse without end.
        dest.writeTypedList(lotteryPlayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LotteryPlay> CREATOR = new Creator<LotteryPlay>() {
        @Override
        public LotteryPlay createFromParcel(Parcel in) {
            return new LotteryPlay(in);
        }

        @Override
        public LotteryPlay[] newArray(int size) {
            return new LotteryPlay[size];
        }
    };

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

    public String getBettingExample() {
        return bettingExample;
    }

    public void setBettingExample(String bettingExample) {
        this.bettingExample = bettingExample;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public double getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(double singleLimit) {
        this.singleLimit = singleLimit;
    }

    public double getItemLimit() {
        return itemLimit;
    }

    public void setItemLimit(double itemLimit) {
        this.itemLimit = itemLimit;
    }

    public int getTotalNote() {
        return totalNote;
    }

    public void setTotalNote(int totalNote) {
        this.totalNote = totalNote;
    }

    public List<LotteryPlay> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public void setLotteryPlayList(List<LotteryPlay> lotteryPlayList) {
        this.lotteryPlayList = lotteryPlayList;
    }
}
