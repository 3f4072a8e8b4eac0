/*
 * Read-only Parcelable pair of title and page URL. It has no setters, so outside of unparcelling
 * both fields stay null unless something fills them directly. Parcelling moves title then url, and
 * CREATOR rebuilds the object from that order.
 */
package com.alpha.origin.entity.homepage;

import android.os.Parcel;
import android.os.Parcelable;

/** Data of a code -54088 reply: an advertisement to show (title and page). */
public class AdDetailItem implements Parcelable {

    private String title;
    private String url;

    public AdDetailItem() {
    }

    /**
     * Order must match writeToParcel: title first, then url.
     */
    protected AdDetailItem(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdDetailItem> CREATOR = new Creator<AdDetailItem>() {
        @Override
        public AdDetailItem createFromParcel(Parcel in) {
            return new AdDetailItem(in);
        }

        @Override
        public AdDetailItem[] newArray(int size) {
            return new AdDetailItem[size];
        }
    };
}
