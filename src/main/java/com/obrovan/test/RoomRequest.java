package com.obrovan.test;

/** Names the chat room to check. */
public class RoomRequest {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
