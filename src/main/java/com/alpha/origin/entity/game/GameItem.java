/*
 * Base of the game entities: seven string fields identifying a game and its platform, with
 * Parcelable support that subclasses extend. Its Parcel constructor and writeToParcel handle only
 * these seven fields, in one fixed order. GameInfo and ChessPlatform call them first and then
 * append their own fields, so these seven strings come first in every subclass's Parcel.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game of a platform: what the grid shows (name, icon) and what loginGame needs to open it
 * (platform id and code, game id, type code, terminal).
 */
public class GameItem implements Parcelable {
    private String platformId;
    private String platformCode;
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String typeCode;
    private String gameTerminal;

    public GameItem() {
    }

    /**
     * Protected so subclasses can call it through super(in). It must consume exactly what
     * writeToParcel writes; otherwise every subclass field read afterwards is shifted.
     */
    protected GameItem(Parcel in) {
        platformId = in.readString();
        platformCode = in.readString();
        gameId = in.readString();
        gameName = in.readString();
        gameIcon = in.readString();
        typeCode = in.readString();
        gameTerminal = in.readString();
    }

    /**
     * Builds a plain GameItem; subclasses declare their own CREATOR to get their own type back.
     */
    public static final Creator<GameItem> CREATOR = new Creator<GameItem>() {
        @Override
        public GameItem createFromParcel(Parcel in) {
            return new GameItem(in);
        }

        @Override
        public GameItem[] newArray(int size) {
            return new GameItem[size];
        }
    };

    /**
     * Subclasses call this first and then append their own fields, so changing what it writes
     * moves the starting point of every subclass's data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformId);
        dest.writeString(platformCode);
        dest.writeString(gameId);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeString(typeCode);
        dest.writeString(gameTerminal);
    }

    /**
     * Returns 0 because no file descriptors are held; subclasses inherit this value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }
}
