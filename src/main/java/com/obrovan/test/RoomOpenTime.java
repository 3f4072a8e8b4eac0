package com.obrovan.test;

/** Reply data of /api/v2/conduct/queryLotteryRoomNotice, /api/v2/conduct/queryRoomOpenTime (ApiService2); no screen reads or fills its fields yet. */
public class RoomOpenTime {
}
