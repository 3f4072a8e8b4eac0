/*
 * Parcelable digital-currency entry holding a name and a config id. toString supplies the label
 * when the object is shown by a component that calls toString, such as a simple adapter. Both
 * fields are read-only after construction, and parcelling moves name then id.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** A digital currency the user can bind and withdraw to. */
public class DigiccyInfo implements Parcelable {
    private String digiccyName;
    private String takeFeeDigiccyConfigId;

    public DigiccyInfo() {
    }

    /**
     * Reads digiccyName then takeFeeDigiccyConfigId, the same order writeToParcel uses.
     */
    protected DigiccyInfo(Parcel in) {
        digiccyName = in.readString();
        takeFeeDigiccyConfigId = in.readString();
    }

    public static final Creator<DigiccyInfo> CREATOR = new Creator<DigiccyInfo>() {
        @Override
        public DigiccyInfo createFromParcel(Parcel in) {
            return new DigiccyInfo(in);
        }

        @Override
        public DigiccyInfo[] newArray(int size) {
            return new DigiccyInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(digiccyName);
        dest.writeString(takeFeeDigiccyConfigId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDigiccyName() {
        return digiccyName;
    }

    public String getTakeFeeDigiccyConfigId() {
        return takeFeeDigiccyConfigId;
    }

    /** Picker text. */
    @Override
    public String toString() {
        // A null name becomes "" so a picker never shows the text "null". An empty name also
        // yields "".
        return digiccyName != null ? digiccyName : "";
    }
}
