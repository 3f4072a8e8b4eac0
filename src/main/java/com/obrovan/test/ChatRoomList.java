package com.obrovan.test;

/** Reply data of /api/v2/chat/queryChatRooms (ApiService2): a ChatRoomResult page. */
public class ChatRoomList extends ChatRoomResult {
}
