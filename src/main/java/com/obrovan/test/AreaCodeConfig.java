package com.obrovan.test;

import java.util.List;

/** The phone area codes offered overseas (AppConfig.AREA_CODE_LIST as JSON); the first is the default. */
public class AreaCodeConfig {
    private List<String> areaCode;

    public List<String> getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(List<String> areaCode) {
        this.areaCode = areaCode;
    }
}
