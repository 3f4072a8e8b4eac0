package com.obrovan.test;

/** Reply data of @Url (ApiService2); no screen reads or fills its fields yet. */
public class FetchUrlResponse {
}
