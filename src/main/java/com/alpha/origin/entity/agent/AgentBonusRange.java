/*
 * Two-field value that can pass between Android components as a Parcelable. writeToParcel writes
 * the int group number and then the double rebate, and the Parcel constructor, called through
 * CREATOR, reads them back in the same order.
 */
package com.alpha.origin.entity.agent;

import android.os.Parcel;
import android.os.Parcelable;

/** One bonus (rebate) group an agent may hand out: its group number and rebate. */
public class AgentBonusRange implements Parcelable {
    private int bonusGroupName;
    private double rebate;

    public AgentBonusRange() {
    }

    /**
     * Reads must follow writeToParcel exactly: the int first, then the double. A new field has to
     * go in the same place on both sides.
     */
    protected AgentBonusRange(Parcel in) {
        bonusGroupName = in.readInt();
        rebate = in.readDouble();
    }

    public static final Creator<AgentBonusRange> CREATOR = new Creator<AgentBonusRange>() {
        @Override
        public AgentBonusRange createFromParcel(Parcel in) {
            return new AgentBonusRange(in);
        }

        @Override
        public AgentBonusRange[] newArray(int size) {
            return new AgentBonusRange[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bonusGroupName);
        dest.writeDouble(rebate);
    }

    @Override
    public int describeContents() {
        // Nothing here holds file descriptors, so the content flags are zero.
        return 0;
    }

    public int getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(int bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }
}
