package com.obrovan.test;

/** One system setting (sysDict/querySystemConfig): key and its text value. */
public class SysConfigItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
