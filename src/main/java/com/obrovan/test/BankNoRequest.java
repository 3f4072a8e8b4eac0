package com.obrovan.test;

/** Body of user/queryBankFrom: the card number whose bank is looked up. */
public class BankNoRequest {
    private String bankNo;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
