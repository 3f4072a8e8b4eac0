package com.obrovan.test;

/** Reply data of /api/v2/chat/queryCheckChatRoomPwd, /api/v2/conduct/queryLotteryRoomStatus (ApiService2); no screen reads or fills its fields yet. */
public class LotteryRoomStatus {
}
