package com.obrovan.test;

/** Request body of /api/v2/user/get/courtesy: the gift to claim. */
public class CourtesyRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
