package com.obrovan.test;

/** Request body of /api/v2/conduct/joinOrQuitBankerQueue: the room, and type "1" to join or "0" to leave. */
public class BankerQueueRequest {
    private String roomId;
    private String type;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
