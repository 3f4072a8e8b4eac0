/*
 * Parcelable currency choice that holds a code, an icon and a pick flag. It implements Currency,
 * so code written against that interface can read getCur and getIcon. Only pick is mutable, which
 * lets a list flip the chosen entry with setPick while code and icon stay fixed. The boolean
 * travels through the Parcel as one byte.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** A currency the user can pick, with its icon; pick marks the chosen one. */
public class CurrencyInfo implements Currency, Parcelable {
    private String cur;
    private String icon;
    private boolean pick;

    public CurrencyInfo() {
    }

    protected CurrencyInfo(Parcel in) {
        cur = in.readString();
        icon = in.readString();
        // A Parcel here carries no boolean, so the flag comes back from a byte: 1 gives true, 0
        // gives false, and any nonzero value would also count as true.
        pick = in.readByte() != 0;
    }

    public static final Creator<CurrencyInfo> CREATOR = new Creator<CurrencyInfo>() {
        @Override
        public CurrencyInfo createFromParcel(Parcel in) {
            return new CurrencyInfo(in);
        }

        @Override
        public CurrencyInfo[] newArray(int size) {
            return new CurrencyInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cur);
        dest.writeString(icon);
        // Writes 1 for true and 0 for false, which is the value the constructor compares against
        // zero.
        dest.writeByte((byte) (pick ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCur() {
        return cur;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }
}
