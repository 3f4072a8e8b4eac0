/*
 * Wraps one list of GameInfo and makes it Parcelable. It writes the list with writeTypedList and
 * reads it back with GameInfo.CREATOR, so each element and its children are parcelled in turn.
 */
package com.alpha.origin.entity.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The games of one page (queryGameList), kept per page so a recreated page shows them again.
 */
public class GameRecord implements Parcelable {
    private List<GameInfo> list;

    public GameRecord() {
    }

    protected GameRecord(Parcel in) {
        // Each element is rebuilt as a GameInfo, and a list that was null when written comes back
        // as null rather than empty.
        list = in.createTypedArrayList(GameInfo.CREATOR);
    }

    public static final Creator<GameRecord> CREATOR = new Creator<GameRecord>() {
        @Override
        public GameRecord createFromParcel(Parcel in) {
            return new GameRecord(in);
        }

        @Override
        public GameRecord[] newArray(int size) {
            return new GameRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<GameInfo> getList() {
        return list;
    }

    public void setList(List<GameInfo> list) {
        this.list = list;
    }
}
