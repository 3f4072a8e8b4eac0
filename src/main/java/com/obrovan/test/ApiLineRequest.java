package com.obrovan.test;

/** Body of the line lookup: the platform code whose lines are wanted. */
public class ApiLineRequest {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
