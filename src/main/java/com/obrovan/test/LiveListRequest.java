package com.obrovan.test;

/**
 * Request body of /api/v2/chat/getLiveList (ApiService2): one page of live rooms.
 */
public class LiveListRequest {
    private int current;
    private int size;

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
}
