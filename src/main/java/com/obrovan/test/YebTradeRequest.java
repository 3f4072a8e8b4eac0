package com.obrovan.test;

/** Request body of /api/v2/conduct/queryYebTradeList (ApiService2); no screen reads or fills its fields yet. */
public class YebTradeRequest {
}
