package com.obrovan.test;

/**
 * Reply of user/login: the user, or, when the server wants the SMS step first, phoneVerify set
 * with the phone number and the targetId to send the code for (no token then).
 */
public class LoginResult extends UserInfo {
    private boolean phoneVerify;
    private String phoneNumber;
    private String targetId;

    public boolean isPhoneVerify() {
        return phoneVerify;
    }

    public void setPhoneVerify(boolean phoneVerify) {
        this.phoneVerify = phoneVerify;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
