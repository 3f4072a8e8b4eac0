/*
 * Holds one draw period of a lottery, with its timing and draw outcome, and carries it between
 * screens as a Parcelable. The four long times, the ball count and the text fields are written and
 * read in one fixed order by writeToParcel and the Parcel constructor. betplanContent,
 * lotteryNumber and prizeStatus have getters but no setters, so in this class only the Parcel
 * constructor assigns them.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BetRecord implements Parcelable {
    private String lotteryRecordId;
    private String periodNo;
    /**
     * The four times are kept as long values and travel through the parcel unchanged; nothing here
     * converts them or checks how they relate to each other.
     */
    private long beginTime;
    private long endTime;
    private long sysDate;
    private long prizeTime;
    private int openBallsCount;
    /** A bet plan's period (plan/queryBetplanBodys): the plan's pick, the draw, "1" hit or "0" miss. */
    private String betplanContent;
    private String lotteryNumber;
    private String prizeStatus;

    public BetRecord() {
    }

    /**
     * Reads in the same order writeToParcel writes: two strings, four longs and an int come before
     * the three trailing strings, and a change to one method must be mirrored in the other.
     */
    protected BetRecord(Parcel in) {
        lotteryRecordId = in.readString();
        periodNo = in.readString();
        beginTime = in.readLong();
        endTime = in.readLong();
        sysDate = in.readLong();
        prizeTime = in.readLong();
        openBallsCount = in.readInt();
        betplanContent = in.readString();
        lotteryNumber = in.readString();
        prizeStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lotteryRecordId);
        dest.writeString(periodNo);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
        dest.writeLong(sysDate);
        dest.writeLong(prizeTime);
        dest.writeInt(openBallsCount);
        dest.writeString(betplanContent);
        dest.writeString(lotteryNumber);
        dest.writeString(prizeStatus);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Used by Android to rebuild records from a parcel and to size arrays of them.
     */
    public static final Creator<BetRecord> CREATOR = new Creator<BetRecord>() {
        @Override
        public BetRecord createFromParcel(Parcel in) {
            return new BetRecord(in);
        }

        @Override
        public BetRecord[] newArray(int size) {
            return new BetRecord[size];
        }
    };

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

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSysDate() {
        return sysDate;
    }

    public void setSysDate(long sysDate) {
        this.sysDate = sysDate;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public int getOpenBallsCount() {
        return openBallsCount;
    }

    public void setOpenBallsCount(int openBallsCount) {
        this.openBallsCount = openBallsCount;
    }

    public String getBetplanContent() {
        return betplanContent;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getPrizeStatus() {
        return prizeStatus;
    }
}
