/*
 * Mutable holder for a room from a list reply: chat id, room id, name, type id and status, all
 * strings with getters and setters. It is not Parcelable. Shown code has no conversion between it
 * and RedEnvelope, so a caller copies the shared fields by hand.
 */
package com.alpha.origin.entity.redEnvelope;

/**
 * A red-envelope game room from hbgame/hbRoomList.
 */
public class RedEnvelopeChat {
    private String chatId;
    private String roomId;
    private String roomName;
    private String typeId;
    private String status;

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
