package com.obrovan.test;

/** One system setting (sysDict/querySystemConfig) and the language it was saved for. */
public class SystemConfig {
    private String key;
    private String value;
    private String language;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
