package com.obrovan.test;

/** Request body of /api/v2/chat/checkChatRoomPassword, /api/v2/hbgame/checkRoomPassword (ApiService2): the room and the password typed. */
public class RoomPasswordRequest {
    private String roomId;
    private String password;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
