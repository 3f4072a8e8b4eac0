/*
 * Holds one transfer entry as plain strings: amount, creation time, source and target platform
 * codes, status and an id. Values are stored exactly as set, with no parsing, validation or
 * defaults, so each getter returns null until its setter runs.
 */
package com.obrovan.test;

public class TransferRecord {
    /**
     * The amount stays text, so callers parse it before doing arithmetic.
     */
    private String changeAmount;
    private String createTime;
    private String platformCode;
    private String status;
    private String toPlatformCode;
    private String transformId;

    public String getChangeAmount() {
        return this.changeAmount;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public String getStatus() {
        return this.status;
    }

    public String getToPlatformCode() {
        return this.toPlatformCode;
    }

    public String getTransformId() {
        return this.transformId;
    }

    public void setChangeAmount(String str) {
        this.changeAmount = str;
    }

    public void setCreateTime(String str) {
        this.createTime = str;
    }

    public void setPlatformCode(String str) {
        this.platformCode = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setToPlatformCode(String str) {
        this.toPlatformCode = str;
    }

    public void setTransformId(String str) {
        this.transformId = str;
    }
}
