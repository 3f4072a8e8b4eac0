package com.obrovan.test;

/** Reply data of /api/v2/lottery/queryChatPrizeList, /api/v2/lottery/queryPrizeList (ApiService2); no screen reads or fills its fields yet. */
public class PrizeList {
}
