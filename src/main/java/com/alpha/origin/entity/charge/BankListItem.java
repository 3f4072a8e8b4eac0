/*
 * A key and display-value pair, made Parcelable so that ChargeAccount can carry a list of them
 * through its own parcel. Both strings are written and read in the same order, key first and then
 * value.
 */
package com.alpha.origin.entity.charge;

import android.os.Parcel;
import android.os.Parcelable;

/** One bank a quick-pay channel accepts: the key sent with the order and the name shown. */
public class BankListItem implements Parcelable {
    private String itemKey;
    private String itemValue;

    public BankListItem() {
    }

    /**
     * Reads the key first and the value second, as writeToParcel writes them; swapping either side
     * would put the shown names into the keys.
     */
    protected BankListItem(Parcel in) {
        itemKey = in.readString();
        itemValue = in.readString();
    }

    public static final Creator<BankListItem> CREATOR = new Creator<BankListItem>() {
        @Override
        public BankListItem createFromParcel(Parcel in) {
            return new BankListItem(in);
        }

        @Override
        public BankListItem[] newArray(int size) {
            return new BankListItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemKey);
        dest.writeString(itemValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written.
        return 0;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
