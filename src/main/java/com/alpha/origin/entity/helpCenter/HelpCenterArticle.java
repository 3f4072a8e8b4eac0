/*
 * Parcelable holder for an article's id, title and content, so an article can travel in an Intent
 * or Bundle to another screen. The private Parcel constructor and writeToParcel must move the
 * three strings in the same order. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.alpha.origin.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

/** An article of the help center / notice lists (cms/queryAdvisoryEssayList, queryAdvisoryEssayById). */
public class HelpCenterArticle implements Parcelable {
    private String id;
    private String title;
    private String content;

    public HelpCenterArticle() {
    }

    /**
     * Reads id, title and content in exactly the order writeToParcel writes them. If either side
     * is reordered, the values land in the wrong fields.
     */
    protected HelpCenterArticle(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<HelpCenterArticle> CREATOR = new Creator<HelpCenterArticle>() {
        @Override
        public HelpCenterArticle createFromParcel(Parcel in) {
            return new HelpCenterArticle(in);
        }

        @Override
        public HelpCenterArticle[] newArray(int size) {
            return new HelpCenterArticle[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /** The id under which the detail screen loads this article. */
    public String getEssayId() {
        // Returns the same id field as getId. No separate essay id is stored, so setId changes
        // both results.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
