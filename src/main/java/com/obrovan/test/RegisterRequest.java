/*
 * Holds every field of one register request as a plain string; nothing is checked or trimmed, and
 * each field stays null until its setter runs.
 */
package com.obrovan.test;

/**
 * Body of user/register. userType is "00" for a normal account and
 * RegisterRequest.USER_TYPE_TRIAL for a free-trial one.
 */
public class RegisterRequest {
    /**
     * The user type of a free-trial account; a normal account sets "00", which has no constant
     * here.
     */
    public static final String USER_TYPE_TRIAL = "01";

    private String userCode;
    private String password;
    private String userType;
    /**
     * areaCode and phone are the same pair that sendSmsCode of RegisterPresenterImpl sends when it
     * asks for the code that goes in smsPhoneCode.
     */
    private String areaCode;
    private String phone;
    private String smsPhoneCode;
    private String realName;
    private String idCard;
    private String email;
    private String qq;
    private String wechat;
    /**
     * When the server does not know this code it answers 4002, which RegisterPresenterImpl turns
     * into onExpandCodeInvalid before onRegisterFailed.
     */
    private String expandCode;
    /**
     * A refusal of this value comes back as 4001, and the screen must get a new one before it
     * sends again.
     */
    private String ydNECaptchaValidate;
    /**
     * RegisterPresenterImpl.register does not add its token argument to the call, so a token the
     * server needs travels only in this body.
     */
    private String ydtoken;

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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsPhoneCode() {
        return smsPhoneCode;
    }

    public void setSmsPhoneCode(String smsPhoneCode) {
        this.smsPhoneCode = smsPhoneCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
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
}
