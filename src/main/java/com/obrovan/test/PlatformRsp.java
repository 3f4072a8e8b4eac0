package com.obrovan.test;

/** A game platform under a home game type (home data), stored with its HomeGameEntity row. */
public class PlatformRsp {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
