package com.obrovan.test;

/**
 * One tab of a game-type grid: its title and the platform id ("-1" preset page, "-2" refresh tab).
 */
public class TabItem {
    private final String typeName;
    private final String platformId;

    public TabItem(String typeName, String platformId) {
        this.typeName = typeName;
        this.platformId = platformId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPlatformId() {
        return platformId;
    }
}
