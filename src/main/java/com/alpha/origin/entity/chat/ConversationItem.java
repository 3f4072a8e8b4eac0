/*
 * Holds one private-chat contact's id, names and two image URLs, and makes it Parcelable so it can
 * be passed between Android components. The Parcel constructor reads the five strings in the same
 * order writeToParcel writes them, and CREATOR links the two for the framework.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person to talk with privately (room staff or member) from chat/queryChatCustComerService.
 */
public class ConversationItem implements Parcelable {
    private String id;
    private String name;
    private String nickName;
    private String imgUrl;
    private String levelUrl;

    /**
     * Leaves all five fields null until the setters are called.
     */
    public ConversationItem() {
    }

    /**
     * The order must match writeToParcel field for field, since a Parcel is read by position; any
     * changed field needs the same change on both sides.
     */
    protected ConversationItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        nickName = in.readString();
        imgUrl = in.readString();
        levelUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(imgUrl);
        dest.writeString(levelUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when unparceling; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ConversationItem> CREATOR = new Creator<ConversationItem>() {
        @Override
        public ConversationItem createFromParcel(Parcel in) {
            return new ConversationItem(in);
        }

        @Override
        public ConversationItem[] newArray(int size) {
            return new ConversationItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }
}
