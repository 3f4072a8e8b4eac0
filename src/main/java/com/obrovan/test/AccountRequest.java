/*
 * Request body filled through setters before sending. Each setter stores the value as given with
 * no check, and a field that is never set stays null. Which fields matter depends on type, so
 * validation is up to the caller.
 */
package com.obrovan.test;

/** Body of user/bandingBankInfo: one withdrawal account to bind (type 00 bank, 01 WeChat, 02 Alipay, 03 digital, 04 universal). */
public class AccountRequest {
    private String accountName;
    private String bankNo;
    private String bankName;
    private String openBankName;
    /**
     * type is a string so the codes keep their leading zero; as a number, "00" and "01" would
     * become 0 and 1.
     */
    private String type;
    private String accountMsg;
    private String bankCode;
    private String digiccyName;
    private String takeFeeDigiccyConfigId;
    private String paymentImgUrl;
    /**
     * universalType is a separate field from type and is set independently of it.
     */
    private String universalType;
    /**
     * verifyCode is stored like any other field; nothing here checks its format.
     */
    private String verifyCode;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the code as given; an unknown code is not rejected here.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAccountMsg() {
        return accountMsg;
    }

    public void setAccountMsg(String accountMsg) {
        this.accountMsg = accountMsg;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getDigiccyName() {
        return digiccyName;
    }

    public void setDigiccyName(String digiccyName) {
        this.digiccyName = digiccyName;
    }

    public String getTakeFeeDigiccyConfigId() {
        return takeFeeDigiccyConfigId;
    }

    public void setTakeFeeDigiccyConfigId(String takeFeeDigiccyConfigId) {
        this.takeFeeDigiccyConfigId = takeFeeDigiccyConfigId;
    }

    public String getPaymentImgUrl() {
        return paymentImgUrl;
    }

    public void setPaymentImgUrl(String paymentImgUrl) {
        this.paymentImgUrl = paymentImgUrl;
    }

    public String getUniversalType() {
        return universalType;
    }

    public void setUniversalType(String universalType) {
        this.universalType = universalType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
