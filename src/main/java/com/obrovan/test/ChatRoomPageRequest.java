/*
 * Page request with a 1-based-or-0-based current index as the server expects, a page size and a
 * type filter; unset ints go out as 0.
 */
package com.obrovan.test;

/**
 * Request body of hbgame/hbRoomList.
 */
public class ChatRoomPageRequest {
    private int current;
    private int size;
    private String typeId;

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
