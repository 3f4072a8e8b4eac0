package com.obrovan.test;

/** Body of user/resetLoginPwd: the account, its phone and SMS code, and the new password twice. */
public class ResetPasswordRequest {
    private String userCode;
    private String phoneNum;
    private String phoneCode;
    private String newLoginPwd;
    private String verifyLoginPwd;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getNewLoginPwd() {
        return newLoginPwd;
    }

    public void setNewLoginPwd(String newLoginPwd) {
        this.newLoginPwd = newLoginPwd;
    }

    public String getVerifyLoginPwd() {
        return verifyLoginPwd;
    }

    public void setVerifyLoginPwd(String verifyLoginPwd) {
        this.verifyLoginPwd = verifyLoginPwd;
    }
}
