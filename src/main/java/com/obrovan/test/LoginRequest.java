package com.obrovan.test;

/**
 * Body of user/login: user code, the password as TextParseUtils made it, and, when switched on,
 * the captcha validate, the anti-cheat token or the SMS code of the second login step.
 */
public class LoginRequest {
    private String userCode;
    private String password;
    private String ydNECaptchaValidate;
    private String ydtoken;
    private String phoneCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getYdNECaptchaValidate() {
        return ydNECaptchaValidate;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public String getYdtoken() {
        return ydtoken;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
