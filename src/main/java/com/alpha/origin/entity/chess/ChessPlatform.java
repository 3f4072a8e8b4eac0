/*
 * Extends the game-tree node with a platform's name, icon, main flag and remark, and keeps
 * Parcelable support consistent along the inheritance chain. Its Parcel constructor first lets
 * GameInfo, and through it GameItem, read their fields, then reads its own four strings.
 * writeToParcel calls super first, so the write order matches the read order.
 */
package com.alpha.origin.entity.chess;

import android.os.Parcel;

import com.alpha.origin.entity.game.GameInfo;

/**
 * A game platform (party/v2/game/queryTypePlatforms). Status "1" is open, "2" coming soon, "3" in
 * maintenance; isMain "1" marks the platform that is the app's own lottery.
 */
public class ChessPlatform extends GameInfo {
    private String platformName;
    private String platformIcon;
    private String isMain;
    private String remark;

    public ChessPlatform() {
    }

    /**
     * super(in) must come first. The parent fields were written first, so reading this class's
     * fields before them would pick up the wrong values.
     */
    protected ChessPlatform(Parcel in) {
        super(in);
        platformName = in.readString();
        platformIcon = in.readString();
        isMain = in.readString();
        remark = in.readString();
    }

    /**
     * Hides GameInfo.CREATOR, so unparceling a ChessPlatform builds this subclass with its extra
     * fields instead of a plain GameInfo.
     */
    public static final Creator<ChessPlatform> CREATOR = new Creator<ChessPlatform>() {
        @Override
        public ChessPlatform createFromParcel(Parcel in) {
            return new ChessPlatform(in);
        }

        @Override
        public ChessPlatform[] newArray(int size) {
            return new ChessPlatform[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformName);
        dest.writeString(platformIcon);
        dest.writeString(isMain);
        dest.writeString(remark);
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformIcon() {
        return platformIcon;
    }

    public void setPlatformIcon(String platformIcon) {
        this.platformIcon = platformIcon;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
