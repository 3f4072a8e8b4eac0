/*
 * Extends GameItem with a code, a type name, a platform status and a list of child nodes, so a
 * tree of games can be built and parcelled. The Parcel constructor reads GameItem's fields through
 * super, then its own three strings, then the child list. writeToParcel writes in the same order,
 * and writeTypedList calls writeToParcel on each child in turn.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;

import java.util.List;

/**
 * A node of the game tree: a game, or a category/platform (code, type name, status) whose
 * children are preset games.
 */
public class GameInfo extends GameItem {
    private String code;
    private String typeName;
    private String platformStatus;
    private List<GameInfo> children;

    public GameInfo() {
    }

    protected GameInfo(Parcel in) {
        super(in);
        code = in.readString();
        typeName = in.readString();
        platformStatus = in.readString();
        // Children are rebuilt with GameInfo.CREATOR, so each comes back as a GameInfo. A list
        // that was null when written with writeTypedList is read back as null.
        children = in.createTypedArrayList(GameInfo.CREATOR);
    }

    /**
     * Hides GameItem.CREATOR, so unparceling yields a GameInfo that carries the extra fields.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel in) {
            return new GameInfo(in);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
        dest.writeString(typeName);
        dest.writeString(platformStatus);
        dest.writeTypedList(children);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public List<GameInfo> getChildren() {
        return children;
    }

    public void setChildren(List<GameInfo> children) {
        this.children = children;
    }
}
