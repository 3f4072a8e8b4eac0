package com.obrovan.test;

/** A platform a promotion code can be bound to (user/queryExpandPlatformType). */
public class PlatformItem {
    private String platformCode;
    private String platformName;

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    /** The picker shows the name. */
    @Override
    public String toString() {
        return platformName;
    }
}
