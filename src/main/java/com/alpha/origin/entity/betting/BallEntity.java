/*
 * One selectable ball or option of a betting board, kept as a mutable Parcelable. Display data
 * sits beside two UI flags, checked and showRate: text, odds as a string, two colour strings,
 * numbers, rulefile and the int zodiacResId. The two flags travel through the parcel as single
 * bytes. Every field has a getter and setter, and BallRow carries lists of these through its own
 * parcel.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BallEntity implements Parcelable {
    private String text;
    /**
     * Odds stay text, so the value is kept exactly as given and no parsing happens here.
     */
    private String odds;
    private String colorCode;
    private String colorNumber;
    private String numbers;
    private String rulefile;
    /**
     * Zero when never set.
     */
    private int zodiacResId;
    /**
     * Mutable selection state. A copy made through a parcel is a new object, so toggling the copy
     * leaves the original's flag unchanged.
     */
    private boolean checked;
    private boolean showRate;

    public BallEntity() {
    }

    protected BallEntity(Parcel in) {
        text = in.readString();
        odds = in.readString();
        colorCode = in.readString();
        colorNumber = in.readString();
        numbers = in.readString();
        rulefile = in.readString();
        zodiacResId = in.readInt();
        // Any byte other than 0 reads as true, matching the 1 or 0 bytes that writeToParcel
        // writes.
        checked = in.readByte() != 0;
        showRate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(odds);
        dest.writeString(colorCode);
        dest.writeString(colorNumber);
        dest.writeString(numbers);
        dest.writeString(rulefile);
        // The int goes before the two flag bytes, in the same order that the Parcel constructor
        // reads.
        dest.writeInt(zodiacResId);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (showRate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BallRow's createTypedArrayList uses this CREATOR to rebuild each element of its ball list.
     */
    public static final Creator<BallEntity> CREATOR = new Creator<BallEntity>() {
        @Override
        public BallEntity createFromParcel(Parcel in) {
            return new BallEntity(in);
        }

        @Override
        public BallEntity[] newArray(int size) {
            return new BallEntity[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorNumber() {
        return colorNumber;
    }

    public void setColorNumber(String colorNumber) {
        this.colorNumber = colorNumber;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getRulefile() {
        return rulefile;
    }

    public void setRulefile(String rulefile) {
        this.rulefile = rulefile;
    }

    public int getZodiacResId() {
        return zodiacResId;
    }

    public void setZodiacResId(int zodiacResId) {
        this.zodiacResId = zodiacResId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowRate() {
        return showRate;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }
}
