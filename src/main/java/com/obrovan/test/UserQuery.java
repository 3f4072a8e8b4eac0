package com.obrovan.test;

/** Request body of /api/v2/chat/queryChatAdmin, /api/v2/user/queryUnclaimedRedpacket, /api/v2/user/queryUserInfo (ApiService2); no screen reads or fills its fields yet. */
public class UserQuery {
}
