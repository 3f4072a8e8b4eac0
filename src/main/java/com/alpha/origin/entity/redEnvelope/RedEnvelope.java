/*
 * Mutable holder for an entered room: chat id, room id, room name and a type code, each with a
 * getter and setter. Every field is null until set, since there is no constructor. It shares three
 * fields with RedEnvelopeChat, but it has typeCode where that class has typeId and status.
 */
package com.alpha.origin.entity.redEnvelope;

/**
 * A red-envelope room the user entered, kept as a stored room.
 */
public class RedEnvelope {
    private String chatId;
    private String roomId;
    private String roomName;
    private String typeCode;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
