package com.obrovan.test;

/** Body of user/passWordUserCode: the account whose password is forgotten and the 4-character code typed with it. */
public class PasswordUserCodeRequest {
    private String userCode;
    private String code;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
