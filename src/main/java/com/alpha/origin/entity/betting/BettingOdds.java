/*
 * Odds for one ball or option: a text ball key, a max and min odds pair, a rebate and an int
 * progress. It is passed as a Parcelable and also travels nested inside BetItem's odds list. The
 * Parcel constructor reads the five values in the order writeToParcel writes them.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BettingOdds implements Parcelable {
    private String ball;
    /**
     * maxOdds and minOdds are stored independently; nothing in this class keeps minOdds at or
     * below maxOdds.
     */
    private double maxOdds;
    private double minOdds;
    private double rebate;
    /**
     * No range is enforced on progress; any int is stored and parcelled as given.
     */
    private int progress;

    public BettingOdds() {
    }

    protected BettingOdds(Parcel in) {
        ball = in.readString();
        maxOdds = in.readDouble();
        minOdds = in.readDouble();
        rebate = in.readDouble();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ball);
        dest.writeDouble(maxOdds);
        dest.writeDouble(minOdds);
        dest.writeDouble(rebate);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<BettingOdds> CREATOR = new Creator<BettingOdds>() {
        @Override
        public BettingOdds createFromParcel(Parcel in) {
            return new BettingOdds(in);
        }

        @Override
        public BettingOdds[] newArray(int size) {
            return new BettingOdds[size];
        }
    };

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public double getMaxOdds() {
        return maxOdds;
    }

    public void setMaxOdds(double maxOdds) {
        this.maxOdds = maxOdds;
    }

    public double getMinOdds() {
        return minOdds;
    }

    public void setMinOdds(double minOdds) {
        this.minOdds = minOdds;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
