package com.obrovan.test;

/** Request body of /api/v2/user/userChatRank (ApiService2): the room ranked. */
public class UserChatRankRequest {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
