/*
 * Betting board row kept as a mutable Parcelable: a name, a column count, six display flags and
 * two typed lists, one of BallEntity and one of BettingOption. Parcelling writes the flags as
 * bytes and the lists with writeTypedList. The Parcel constructor reads everything back in the
 * same order, rebuilding the elements through each element type's CREATOR. Two flags have two
 * accessors: rateInside is written by both setRateInside and setIsRateInside, and the grid flag is
 * read by both isIsShowGrid and isShowGrid.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BallRow implements Parcelable {
    private String rowName;
    /**
     * No lower bound is enforced; the value is zero when unset.
     */
    private int numColumns;
    private boolean isShowRate;
    private boolean isShowTop;
    private boolean isShowGrid;
    private boolean rateInside;
    private boolean chooseAll;
    private boolean dispColor;
    /**
     * Both lists are null until set. writeTypedList and createTypedArrayList carry a null list
     * through the parcel as null.
     */
    private List<BallEntity> ballEntityList;
    private List<BettingOption> btnEntityList;

    public BallRow() {
    }

    protected BallRow(Parcel in) {
        rowName = in.readString();
        numColumns = in.readInt();
        isShowRate = in.readByte() != 0;
        isShowTop = in.readByte() != 0;
        isShowGrid = in.readByte() != 0;
        rateInside = in.readByte() != 0;
        chooseAll = in.readByte() != 0;
        dispColor = in.readByte() != 0;
        // Elements are rebuilt as new objects, so after unparcelling the BallEntity instances are
        // copies, not the originals.
        ballEntityList = in.createTypedArrayList(BallEntity.CREATOR);
        // Read after the ball list because it is written after it.
        btnEntityList = in.createTypedArrayList(BettingOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rowName);
        dest.writeInt(numColumns);
        dest.writeByte((byte) (isShowRate ? 1 : 0));
        dest.writeByte((byte) (isShowTop ? 1 : 0));
        dest.writeByte((byte) (isShowGrid ? 1 : 0));
        dest.writeByte((byte) (rateInside ? 1 : 0));
        dest.writeByte((byte) (chooseAll ? 1 : 0));
        dest.writeByte((byte) (dispColor ? 1 : 0));
        // The lists come last, after the eight scalar fields, matching the reader's order.
        dest.writeTypedList(ballEntityList);
        dest.writeTypedList(btnEntityList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BallRow> CREATOR = new Creator<BallRow>() {
        @Override
        public BallRow createFromParcel(Parcel in) {
            return new BallRow(in);
        }

        @Override
        public BallRow[] newArray(int size) {
            return new BallRow[size];
        }
    };

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public boolean isIsShowRate() {
        return isShowRate;
    }

    public void setIsShowRate(boolean isShowRate) {
        this.isShowRate = isShowRate;
    }

    public boolean isIsShowTop() {
        return isShowTop;
    }

    public void setIsShowTop(boolean isShowTop) {
        this.isShowTop = isShowTop;
    }

    public boolean isIsShowGrid() {
        return isShowGrid;
    }

    public void setIsShowGrid(boolean isShowGrid) {
        this.isShowGrid = isShowGrid;
    }

    public boolean isRateInside() {
        return rateInside;
    }

    public void setRateInside(boolean rateInside) {
        this.rateInside = rateInside;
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

    public List<BallEntity> getBallEntityList() {
        return ballEntityList;
    }

    public void setBallEntityList(List<BallEntity> ballEntityList) {
        this.ballEntityList = ballEntityList;
    }

    public List<BettingOption> getBtnEntityList() {
        return btnEntityList;
    }

    public void setBtnEntityList(List<BettingOption> btnEntityList) {
        this.btnEntityList = btnEntityList;
    }

    /**
     * Writes the same field as setRateInside.
     */
    public void setIsRateInside(boolean rateInside) {
        this.rateInside = rateInside;
    }

    /**
     * Returns the same flag as isIsShowGrid.
     */
    public boolean isShowGrid() {
        return isShowGrid;
    }
}
