/*
 * Maps a room-list reply that holds a total, one page of rooms and a separate list of system
 * rooms.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of chat/queryChatRooms: one page of rooms plus the system rooms.
 */
public class ChatRoomResult {
    private int total;
    /**
     * When reading, Gson accepts the page under either key "chatRooms" or "list", and writes it
     * back as "chatRooms". If a reply carries both keys, the one that appears last in the JSON
     * wins.
     */
    @SerializedName(value = "chatRooms", alternate = {"list"})
    private List<ChatRoom> chatRooms;
    private List<ChatRoom> systemChatRooms;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ChatRoom> getChatRooms() {
        return chatRooms;
    }

    public void setChatRooms(List<ChatRoom> chatRooms) {
        this.chatRooms = chatRooms;
    }

    public List<ChatRoom> getSystemChatRooms() {
        return systemChatRooms;
    }

    public void setSystemChatRooms(List<ChatRoom> systemChatRooms) {
        this.systemChatRooms = systemChatRooms;
    }
}
