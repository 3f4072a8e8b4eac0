package com.obrovan.test;

/** Reply data of /api/v2/user/addExpand (ApiService2): the code as created. */
public class ExpandResult {
    private String expandCode;

    public String getExpandCode() {
        return expandCode;
    }
}
