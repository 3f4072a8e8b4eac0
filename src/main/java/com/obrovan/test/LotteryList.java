package com.obrovan.test;

/** Reply data of /api/v2/lottery/queryLotteryList (ApiService2); no screen reads or fills its fields yet. */
public class LotteryList {
}
