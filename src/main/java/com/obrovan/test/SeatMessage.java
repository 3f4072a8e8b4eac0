package com.obrovan.test;

/**
 * What the chat room screen gets once the room is joined.
 */
public class SeatMessage {
    private String chatId;
    private String roomId;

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
}
