/*
 * Read-only Parcelable set of withdrawal limits: a text status, two long bounds, two int counts
 * and three double amounts. It has no setters, so values come only from unparcelling or direct
 * filling. Parcelling must keep the exact sequence string, long, long, int, int, double, double,
 * double.
 */
package com.alpha.origin.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

/** Withdrawal limits: the daily window, free withdrawals, fee bounds and whether the code quantity is checked. */
public class CashLimitInfo implements Parcelable {
    private String codeQuantityStatus;
    private long startTime;
    private long endTime;
    private int dayFeeNumberMax;
    private int freeNumber;
    private double dayFeeMax;
    private double feeMax;
    private double feeMin;

    public CashLimitInfo() {
    }

    /**
     * The read types and order must match writeToParcel exactly. For example, swapping
     * dayFeeNumberMax and freeNumber would still run, because both are ints, but it would swap
     * their values silently. A type mismatch would misalign every read that follows.
     */
    protected CashLimitInfo(Parcel in) {
        codeQuantityStatus = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        dayFeeNumberMax = in.readInt();
        freeNumber = in.readInt();
        dayFeeMax = in.readDouble();
        feeMax = in.readDouble();
        feeMin = in.readDouble();
    }

    public static final Creator<CashLimitInfo> CREATOR = new Creator<CashLimitInfo>() {
        @Override
        public CashLimitInfo createFromParcel(Parcel in) {
            return new CashLimitInfo(in);
        }

        @Override
        public CashLimitInfo[] newArray(int size) {
            return new CashLimitInfo[size];
        }
    };

    /**
     * Writes the same sequence the constructor reads. A field added here must be added at the same
     * position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codeQuantityStatus);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(dayFeeNumberMax);
        dest.writeInt(freeNumber);
        dest.writeDouble(dayFeeMax);
        dest.writeDouble(feeMax);
        dest.writeDouble(feeMin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCodeQuantityStatus() {
        return codeQuantityStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDayFeeNumberMax() {
        return dayFeeNumberMax;
    }

    public int getFreeNumber() {
        return freeNumber;
    }

    public double getDayFeeMax() {
        return dayFeeMax;
    }

    public double getFeeMax() {
        return feeMax;
    }

    public double getFeeMin() {
        return feeMin;
    }
}
