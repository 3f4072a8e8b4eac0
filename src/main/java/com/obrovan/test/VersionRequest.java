package com.obrovan.test;

/** Request body of app/getLatestVersion: the app's package name. */
public class VersionRequest {

    private String packName;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
