package com.obrovan.test;

/** Request body of /api/v2/agent/subuser/list (ApiService2); no screen reads or fills its fields yet. */
public class SubuserListRequest {
}
