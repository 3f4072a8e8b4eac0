package com.obrovan.test;

/** Changes the fund password: the old and the new one, both encrypted. */
public interface FundPwdModifyPresenter extends BasePresenter {
    void modifyFundPassword(String encryptedOldPassword, String encryptedNewPassword);
}
