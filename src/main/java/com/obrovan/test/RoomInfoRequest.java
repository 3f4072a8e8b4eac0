package com.obrovan.test;

/**
 * Request body of chat/queryChatAdmin.
 */
public class RoomInfoRequest {
    private String chatId;
    private String roomId;
    private String userId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
