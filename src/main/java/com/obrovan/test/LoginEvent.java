/*
 * Carries the user's details to EventBus subscribers as plain fields with getters and setters;
 * nothing is checked or derived, so a subscriber sees exactly what the poster set. Unset strings
 * are null, balance is 0.0 and addDefaultExpand is false.
 */
package com.obrovan.test;

/** Posted on the EventBus when a user has logged in or registered. */
public class LoginEvent {
    private String userId;
    private String userCode;
    private String userName;
    /**
     * balance is a binary floating point double, so sums can carry tiny errors, e.g. 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double balance;
    private String expandCode;
    private boolean addDefaultExpand;
    /**
     * The bonus group bounds are Strings, not numbers, so any comparison between them needs
     * parsing first.
     */
    private String maxBonusGroup;
    private String minBonusGroup;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getMaxBonusGroup() {
        return maxBonusGroup;
    }

    public void setMaxBonusGroup(String maxBonusGroup) {
        this.maxBonusGroup = maxBonusGroup;
    }

    public String getMinBonusGroup() {
        return minBonusGroup;
    }

    public void setMinBonusGroup(String minBonusGroup) {
        this.minBonusGroup = minBonusGroup;
    }
}
