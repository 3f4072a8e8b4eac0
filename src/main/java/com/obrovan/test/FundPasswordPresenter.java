package com.obrovan.test;

/** Sets the fund password (sent encrypted). */
public interface FundPasswordPresenter extends BasePresenter {
    void setFundPassword(String encryptedPassword);
}
