/*
 * Holds the reply about the user's withdrawal setup as private fields read through getters. Only
 * accountMsgConfig has a setter, so every other field keeps whatever value it was given when the
 * object was filled. A field absent from the source stays null, or 0 for the numeric ones.
 */
package com.obrovan.test;

import com.alpha.origin.entity.homepage.BankInfo;
import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.alpha.origin.entity.personal.CashLimitInfo;

import java.util.List;

/** The user's withdrawal accounts by type, the enabled types, the fee settings and the withdraw window (user/queryLotUserBankInfo, user/queryLotUserCodeQuantity). */
public class AccountInfo {
    /**
     * All five per-type account lists use the same DigitalWithdrawChannel element type; they
     * differ only by which field holds them.
     */
    private List<DigitalWithdrawChannel> lotUserBankList;
    private List<DigitalWithdrawChannel> lotUserWechatList;
    private List<DigitalWithdrawChannel> lotUserAlipayList;
    private List<DigitalWithdrawChannel> lotUserDigiccyList;
    private List<DigitalWithdrawChannel> lotUserUniversalList;
    private List<DigiccyInfo> digiccyInfoList;
    private List<BankInfo> internatBankList;
    private List<BankInfo> universalList;
    /**
     * The enabled flags are kept as the strings received, not as booleans, so callers compare
     * text; a missing flag is null.
     */
    private String isBank;
    private String isWechat;
    private String isAlipay;
    private String isDigiccy;
    private String isUniversal;
    private String verifydigiccy;
    private String accountMsgConfig;
    private String isPoundage;
    /**
     * Fee percent and cap are doubles and read 0.0 when not supplied; the getters return them
     * unchanged, with no rounding or clamping.
     */
    private double poundagePercent;
    private double poundageMax;
    private double rechargeCodeQuantity;
    private double playCodeQuantity;
    /**
     * currentTime is a long and reads 0 when not supplied.
     */
    private long currentTime;
    private CashLimitInfo lutfcWeb;
    private String codeQuantityStatus;

    /**
     * Each list getter returns the stored list itself, not a copy, so changes made through it are
     * seen by every holder of this object; the list may be null.
     */
    public List<DigitalWithdrawChannel> getLotUserBankList() {
        return lotUserBankList;
    }

    public List<DigitalWithdrawChannel> getLotUserWechatList() {
        return lotUserWechatList;
    }

    public List<DigitalWithdrawChannel> getLotUserAlipayList() {
        return lotUserAlipayList;
    }

    public List<DigitalWithdrawChannel> getLotUserDigiccyList() {
        return lotUserDigiccyList;
    }

    public List<DigitalWithdrawChannel> getLotUserUniversalList() {
        return lotUserUniversalList;
    }

    public List<DigiccyInfo> getDigiccyInfoList() {
        return digiccyInfoList;
    }

    public List<BankInfo> getInternatBankList() {
        return internatBankList;
    }

    public List<BankInfo> getUniversalList() {
        return universalList;
    }

    public String getIsBank() {
        return isBank;
    }

    public String getIsWechat() {
        return isWechat;
    }

    public String getIsAlipay() {
        return isAlipay;
    }

    public String getIsDigiccy() {
        return isDigiccy;
    }

    public String getIsUniversal() {
        return isUniversal;
    }

    public String getVerifydigiccy() {
        return verifydigiccy;
    }

    public String getAccountMsgConfig() {
        return accountMsgConfig;
    }

    /**
     * The only setter, letting code replace accountMsgConfig after the object is filled.
     */
    public void setAccountMsgConfig(String accountMsgConfig) {
        this.accountMsgConfig = accountMsgConfig;
    }

    public String getIsPoundage() {
        return isPoundage;
    }

    public double getPoundagePercent() {
        return poundagePercent;
    }

    public double getPoundageMax() {
        return poundageMax;
    }

    public double getRechargeCodeQuantity() {
        return rechargeCodeQuantity;
    }

    public double getPlayCodeQuantity() {
        return playCodeQuantity;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public CashLimitInfo getLutfcWeb() {
        return lutfcWeb;
    }

    public String getCodeQuantityStatus() {
        return codeQuantityStatus;
    }
}
