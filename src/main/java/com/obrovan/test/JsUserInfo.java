package com.obrovan.test;

/** The user data handed to a web page through the JS bridge (kGetUserInfo). */
public class JsUserInfo {
    private String nickName;
    private String userCode;
    private String imgUrl;
    private String userId;
    private String token;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
