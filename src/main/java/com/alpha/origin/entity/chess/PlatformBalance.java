/*
 * Holds the user's balance on a single game platform, identified by id, code and name, and makes
 * it Parcelable. writeToParcel writes three strings and then the double balance, and the Parcel
 * constructor reads them back in that same order. CREATOR lets Android rebuild instances.
 */
package com.alpha.origin.entity.chess;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's balance on one game platform, handed back by credit conversion after a transfer.
 */
public class PlatformBalance implements Parcelable {
    private String platformId;
    private String platformCode;
    private String platformName;
    /**
     * A primitive double, so a new instance reports 0.0 until setBalance is called or a Parcel
     * supplies a value.
     */
    private double balance;

    public PlatformBalance() {
    }

    /**
     * The read order must match writeToParcel exactly; reading balance before the strings would
     * misread the bytes.
     */
    protected PlatformBalance(Parcel in) {
        platformId = in.readString();
        platformCode = in.readString();
        platformName = in.readString();
        balance = in.readDouble();
    }

    /**
     * Android looks up this field by name; it delegates to the Parcel constructor.
     */
    public static final Creator<PlatformBalance> CREATOR = new Creator<PlatformBalance>() {
        @Override
        public PlatformBalance createFromParcel(Parcel in) {
            return new PlatformBalance(in);
        }

        @Override
        public PlatformBalance[] newArray(int size) {
            return new PlatformBalance[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformId);
        dest.writeString(platformCode);
        dest.writeString(platformName);
        dest.writeDouble(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
