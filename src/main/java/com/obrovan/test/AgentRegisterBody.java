/*
 * Collects the fields of a new team member through write-only setters: type, code, real name,
 * phone with area code, bonus group, password, and the ydNECaptchaValidate and ydtoken values.
 * Nothing here reads the fields back, and all are strings, so numbers such as the bonus group must
 * be converted by the caller.
 */
package com.obrovan.test;

/** Request body of agent/addSubuser: the new member and the bonus group given to it. */
public class AgentRegisterBody {
    private String userType;
    private String userCode;
    private String realName;
    private String phone;
    private String areaCode;
    private String bonusGroupName;
    private String password;
    private String ydNECaptchaValidate;
    private String ydtoken;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setYdNECaptchaValidate(String ydNECaptchaValidate) {
        this.ydNECaptchaValidate = ydNECaptchaValidate;
    }

    public void setYdtoken(String ydtoken) {
        this.ydtoken = ydtoken;
    }
}
