package com.alpha.origin.entity.chess;

/** A game platform on the home page; status "-10" marks a placeholder for platforms to come. */
public class Platform {
    private String platformName;
    private String platformStatus;
    private String platformCode;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformStatus() {
        return platformStatus;
    }

    public void setPlatformStatus(String platformStatus) {
        this.platformStatus = platformStatus;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
