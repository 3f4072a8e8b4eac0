package com.obrovan.test;

/** One phone area code in the register screen's picker; toString is what the picker shows. */
public class AreaCodeItem {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code == null ? "" : code;
    }
}
