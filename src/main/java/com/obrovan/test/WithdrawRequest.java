/*
 * Write-only holder for a withdrawal or fee-recharge request: each setter stores one field and
 * there are no getters, so the values leave the object only when it is serialized as the request
 * body.
 */
package com.obrovan.test;

/** Body of user/takeFee (withdraw) and user/handsfeeRecharge: account, amount, encrypted fund password. */
public class WithdrawRequest {
    private String userBankId;
    private String totalFee;
    private String digiccyNum;
    private String payPwd;
    private String type;
    private String takeType;

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setDigiccyNum(String digiccyNum) {
        this.digiccyNum = digiccyNum;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }
}
