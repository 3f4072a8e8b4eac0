package com.obrovan.test;

/** Request body of /api/v2/chat/queryChatPeopleCount, /api/v2/chat/queryChatPersons (ApiService2); no screen reads or fills its fields yet. */
public class ChatQuery {
}
