package com.obrovan.test;

import java.util.List;

/** The phone area codes offered (system config areaCode); the first is the default. */
public class AreaCode {
    private List<String> areaCode;

    public List<String> getAreaCode() {
        return areaCode;
    }
}
