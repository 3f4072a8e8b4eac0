/*
 * Parcelable holder for one category name, so a category can be handed to another screen through a
 * Bundle or Intent. It carries a single string, written by writeToParcel and read back by the
 * protected constructor, and CREATOR rebuilds it.
 */
package com.alpha.origin.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

/** A help-centre category (cms/queryHelpCenterByIdGuideList). */
public class HelpCenterGuide implements Parcelable {
    private String name;

    public HelpCenterGuide() {
    }

    /**
     * Reads the one string that writeToParcel writes. Any field added later must be added to both
     * methods in the same position.
     */
    protected HelpCenterGuide(Parcel in) {
        name = in.readString();
    }

    public static final Creator<HelpCenterGuide> CREATOR = new Creator<HelpCenterGuide>() {
        @Override
        public HelpCenterGuide createFromParcel(Parcel in) {
            return new HelpCenterGuide(in);
        }

        @Override
        public HelpCenterGuide[] newArray(int size) {
            return new HelpCenterGuide[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
