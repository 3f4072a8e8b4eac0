/*
 * Carries a room-name filter, the page index and size, and a user id. The int fields default to 0
 * and the strings to null when left unset.
 */
package com.obrovan.test;

/** Request body of /api/v2/betShare/getLotteryChatRooms, /api/v2/chat/queryChatRoomComboBox, /api/v2/chat/queryChatRooms (ApiService2): a name filter and a page. */
public class ChatRoomQuery {
    private String roomName;
    private int current;
    private int size;
    private String userId;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
