package com.obrovan.test;

/** Reply data of /api/v2/user/userChatRank (ApiService2); no screen reads or fills its fields yet. */
public class UserChatRank {
}
