package com.obrovan.test;

/** Request body of /api/v2/conduct/queryLotteryRoomBankerInfo: the banker room asked about. */
public class RoomBankerQuery {
    private String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
