package com.obrovan.test;

/** Asks for the red packets of a room for a user. */
public class RedPacketRequest {
    private String roomId;
    private String userId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
