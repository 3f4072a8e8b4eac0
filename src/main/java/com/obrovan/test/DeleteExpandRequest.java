package com.obrovan.test;

/** Request body of /api/v2/user/deleteExpand (ApiService2): the code to delete. */
public class DeleteExpandRequest {
    private String expandId;

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
