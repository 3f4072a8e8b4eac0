package com.alpha.origin.entity.game;

import android.os.Parcel;

/**
 * One game category of a platform (queryGameListTypes): its code selects the games of the page.
 */
public class GameCategory extends GameInfo {

    public GameCategory() {
    }

    protected GameCategory(Parcel in) {
        super(in);
    }

    public static final Creator<GameCategory> CREATOR = new Creator<GameCategory>() {
        @Override
        public GameCategory createFromParcel(Parcel in) {
            return new GameCategory(in);
        }

        @Override
        public GameCategory[] newArray(int size) {
            return new GameCategory[size];
        }
    };
}
