package com.obrovan.test;

/** Posted on the EventBus when the update package has been downloaded to apkPath. */
public class ApkDownloadedEvent {
    private String apkPath;

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
