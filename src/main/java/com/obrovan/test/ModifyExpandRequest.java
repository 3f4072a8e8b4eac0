package com.obrovan.test;

/** Request body of /api/v2/user/modifyExpand (ApiService2): the code's id and its new settings. */
public class ModifyExpandRequest extends AddExpandRequest {
    private String expandId;

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
