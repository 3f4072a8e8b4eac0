package com.obrovan.test;

/** Reply data of /api/v2/sysDict/queryItemList (ApiService2); no screen reads or fills its fields yet. */
public class DictItemResult {
}
