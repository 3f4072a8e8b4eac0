package com.obrovan.test;

/** One entry of app/getLanguageConfig: a region code and its display name. */
public class RegionInfo {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
