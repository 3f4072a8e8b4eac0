package com.obrovan.test;

/** Reply data of app/getLatestVersion: the newest build, its download and whether it is forced ("1"). */
public class VersionInfo {

    private String build;
    private String version;
    private String versionDesc;
    private String softUrl;
    private String updateForce;

    public String getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getSoftUrl() {
        return softUrl;
    }

    public String getUpdateForce() {
        return updateForce;
    }
}
