package com.obrovan.test;

/** Request body of /api/v2/user/queryUserMessage (ApiService2); no screen reads or fills its fields yet. */
public class UserMessageRequest {
}
