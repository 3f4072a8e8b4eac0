package com.obrovan.test;

/** The chat account of a guest. */
public class RongYunUserResponse {
    private String userCode;
    private String rongYunUserId;
    private String token;

    public String getUserCode() {
        return userCode;
    }

    public String getRongYunUserId() {
        return rongYunUserId;
    }

    public String getToken() {
        return token;
    }
}
