/*
 * Plain record kept by ChatRoomStore. chatId is the store's key, and the store never saves a
 * record whose chatId is empty. time orders queryRooms, newest first. The other fields are stored
 * and returned as given.
 */
package com.obrovan.test;

/**
 * A chat room kept on the device (rooms the user entered, red-envelope rooms).
 */
public class ChatRoomRecord {
    private String chatId;
    private String roomId;
    private String roomName;
    private String roomType;
    private String typeCode;
    private String status;
    private long time;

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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
