package com.obrovan.test;

/**
 * Request body of /api/v2/chat/getLiveRsp (ApiService2): the room whose stream is asked for.
 */
public class LiveRequest {
    private String roomId;
    private String uid;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
