/*
 * One selectable betting option with an operator and method name, a selected flag, and two int
 * icon values, one for each selected state. It is Parcelable so it can be passed between screens.
 * Nothing here uses the flag to choose between the two icons.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BettingOption implements Parcelable {
    private String operator;
    private String methodName;
    /**
     * Written as a single byte, 1 or 0, and any nonzero byte reads back as true.
     */
    private boolean selected;
    private int selectedIcon;
    private int unselectedIcon;

    public BettingOption() {
    }

    /**
     * Reads the five values in writeToParcel's order: two strings, one byte, then two ints.
     */
    protected BettingOption(Parcel in) {
        operator = in.readString();
        methodName = in.readString();
        selected = in.readByte() != 0;
        selectedIcon = in.readInt();
        unselectedIcon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(methodName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(selectedIcon);
        dest.writeInt(unselectedIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BettingOption> CREATOR = new Creator<BettingOption>() {
        @Override
        public BettingOption createFromParcel(Parcel in) {
            return new BettingOption(in);
        }

        @Override
        public BettingOption[] newArray(int size) {
            return new BettingOption[size];
        }
    };

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only sets this flag; other options in the same list are not cleared, so single choice has to
     * be kept by the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
