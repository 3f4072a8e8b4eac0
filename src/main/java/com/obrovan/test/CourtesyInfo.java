package com.obrovan.test;

/** Reply data of /api/v2/user/get/courtesy (ApiService2); no screen reads or fills its fields yet. */
public class CourtesyInfo {
}
