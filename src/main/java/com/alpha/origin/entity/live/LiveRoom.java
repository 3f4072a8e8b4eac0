/*
 * Mutable Parcelable room with id, name and stream URL, so a room can be passed to a player screen
 * through a Bundle or Intent and still be changed afterwards through its setters. The protected
 * constructor and writeToParcel move the three strings in the same order, and CREATOR rebuilds the
 * object from that order.
 */
package com.alpha.origin.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live room as chat/getLiveRsp returns it: the stream URL the player opens.
 */
public class LiveRoom implements Parcelable {
    private String roomId;
    private String roomName;
    private String liveUrl;

    public LiveRoom() {
    }

    /**
     * Reads roomId, roomName and liveUrl in that order, matching writeToParcel. Any new field
     * needs a matching read and write at the same position.
     */
    protected LiveRoom(Parcel in) {
        roomId = in.readString();
        roomName = in.readString();
        liveUrl = in.readString();
    }

    public static final Creator<LiveRoom> CREATOR = new Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel in) {
            return new LiveRoom(in);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            return new LiveRoom[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(liveUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
