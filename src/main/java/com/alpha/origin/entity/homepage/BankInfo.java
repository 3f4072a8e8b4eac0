/*
 * Parcelable bank entry with five strings. Only the icon URL and universal URL can be changed
 * after construction; the rest come only from unparcelling or from however the object is filled.
 * HomepageInfo extends this class without adding fields, so it parcels the same five strings and
 * shares these getters.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** A bank the user can bind (international or universal list), with its icon. */
public class BankInfo implements Parcelable {
    private String bankName;
    private String bankCode;
    private String imgUrl;
    private String universalType;
    private String universalUrl;

    public BankInfo() {
    }

    /**
     * Reads bankName, bankCode, imgUrl, universalType and universalUrl in that order. This is the
     * same sequence writeToParcel uses, and a subclass that adds fields would have to extend both
     * methods together.
     */
    protected BankInfo(Parcel in) {
        bankName = in.readString();
        bankCode = in.readString();
        imgUrl = in.readString();
        universalType = in.readString();
        universalUrl = in.readString();
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeString(imgUrl);
        dest.writeString(universalType);
        dest.writeString(universalUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * One of only two setters, letting a caller replace the icon address, for example after
     * resolving it to a full URL.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUniversalType() {
        return universalType;
    }

    public String getUniversalUrl() {
        return universalUrl;
    }

    public void setUniversalUrl(String universalUrl) {
        this.universalUrl = universalUrl;
    }
}
