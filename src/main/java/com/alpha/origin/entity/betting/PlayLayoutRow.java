/*
 * One row of a play's selection layout: a name, the balls as one string, and five flags (muti,
 * repeatable, chooseAll, dispColor, charAtOne). It is Parcelable and travels inside BetItem's
 * layout list. Each of the five flags is written as one byte, so their order in writeToParcel and
 * in the Parcel constructor is the only thing that tells them apart.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayLayoutRow implements Parcelable {
    private String name;
    /**
     * Kept as a single string; this class does not split or validate it.
     */
    private String balls;
    private boolean muti;
    private boolean repeatable;
    private boolean chooseAll;
    private boolean dispColor;
    private boolean charAtOne;

    public PlayLayoutRow() {
    }

    protected PlayLayoutRow(Parcel in) {
        name = in.readString();
        balls = in.readString();
        // Any nonzero byte reads as true. Swapping two of these lines would silently swap two
        // flags, because every flag is a byte of the same shape.
        muti = in.readByte() != 0;
        repeatable = in.readByte() != 0;
        chooseAll = in.readByte() != 0;
        dispColor = in.readByte() != 0;
        charAtOne = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(balls);
        dest.writeByte((byte) (muti ? 1 : 0));
        dest.writeByte((byte) (repeatable ? 1 : 0));
        dest.writeByte((byte) (chooseAll ? 1 : 0));
        dest.writeByte((byte) (dispColor ? 1 : 0));
        dest.writeByte((byte) (charAtOne ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<PlayLayoutRow> CREATOR = new Creator<PlayLayoutRow>() {
        @Override
        public PlayLayoutRow createFromParcel(Parcel in) {
            return new PlayLayoutRow(in);
        }

        @Override
        public PlayLayoutRow[] newArray(int size) {
            return new PlayLayoutRow[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public boolean isMuti() {
        return muti;
    }

    public void setMuti(boolean muti) {
        this.muti = muti;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    public boolean isDispColor() {
        return dispColor;
    }

    public void setDispColor(boolean dispColor) {
        this.dispColor = dispColor;
    }

    public boolean isCharAtOne() {
        return charAtOne;
    }

    public void setCharAtOne(boolean charAtOne) {
        this.charAtOne = charAtOne;
    }
}
