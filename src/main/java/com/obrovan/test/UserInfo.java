/*
 * A plain data holder for the signed-in account, with a getter and setter for every field and no
 * checks. Unset strings stay null, the balance stays 0 and the flags stay false.
 */
package com.obrovan.test;

/** The logged-in user as user/login and user/register return it; UserSession stores it. */
public class UserInfo {
    private String userId;
    private String userCode;
    /**
     * UserSession.isLoggedIn treats a non-empty stored token as logged in, so a null or empty
     * token here leaves the user logged out after save.
     */
    private String token;
    /**
     * Kept as a number here; UserSession.save stores it as text through DecimalUtils.formatAmount.
     */
    private double balance;
    /**
     * Saved by UserSession as EXPAND_CODE and removed again on clear.
     */
    private String expandCode;
    /**
     * UserSession.save does not write this flag or the two bonus group names, so they last only as
     * long as this object.
     */
    private boolean addDefaultExpand;
    private String bonusGroupName;
    private String minBonusGroupName;
    /** The account's real name and bound phone, as the withdraw screens read them from AppConfig. */
    private String realName;
    private String phone;
    /** True for a free-trial account; UserSession keeps it in AppConfig.FREE_TRIAL. */
    private boolean freeTrial;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getExpandCode() {
        return expandCode;
    }

    public void setExpandCode(String expandCode) {
        this.expandCode = expandCode;
    }

    public boolean isAddDefaultExpand() {
        return addDefaultExpand;
    }

    public void setAddDefaultExpand(boolean addDefaultExpand) {
        this.addDefaultExpand = addDefaultExpand;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public void setBonusGroupName(String bonusGroupName) {
        this.bonusGroupName = bonusGroupName;
    }

    public String getMinBonusGroupName() {
        return minBonusGroupName;
    }

    public void setMinBonusGroupName(String minBonusGroupName) {
        this.minBonusGroupName = minBonusGroupName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }
}
