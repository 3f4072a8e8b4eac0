package com.obrovan.test;

/** The user found for a forgotten password: id and the area code of the bound phone. */
public class VerifyUserInfo {
    private String userId;
    private String areaCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
