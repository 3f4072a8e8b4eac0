package com.obrovan.test;

/** Request body of @Url (ApiService2); no screen reads or fills its fields yet. */
public class FetchRequest {
}
