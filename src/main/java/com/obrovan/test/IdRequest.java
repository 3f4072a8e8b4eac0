package com.obrovan.test;

/** Request body carrying one id (help categories, one essay). */
public class IdRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
