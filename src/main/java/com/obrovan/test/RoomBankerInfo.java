package com.obrovan.test;

/** Reply data of /api/v2/conduct/queryLotteryRoomBankerInfo (ApiService2): the room's banker, as BankerInfo. */
public class RoomBankerInfo extends BankerInfo {
}
