/*
 * One shared request body for deposit orders and balance transfers. It has setters only, and each
 * caller fills just the fields its endpoint needs. Every string field left unset stays null, and
 * money stays 0.0.
 */
package com.obrovan.test;

/** Body of user/recharge (deposit orders) and of the balance transfers that reuse it. */
public class RechargeRequest {
    private String totalFee;
    private String rechargeType;
    private String rechargeUsername;
    private String rechargeTime;
    private String rechargeUserType;
    private String companyAccountId;
    private String channelId;
    private String payTypeCode;
    private String bankCode;
    private String remark;
    private String multiple;
    /**
     * This is a primitive double, unlike totalFee, which holds an amount as text, so when money is
     * never set it still reads as 0.0 and never as null.
     */
    private double money;
    private String password;
    private String type;

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargeUsername(String rechargeUsername) {
        this.rechargeUsername = rechargeUsername;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public void setRechargeUserType(String rechargeUserType) {
        this.rechargeUserType = rechargeUserType;
    }

    public void setCompanyAccountId(String companyAccountId) {
        this.companyAccountId = companyAccountId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
