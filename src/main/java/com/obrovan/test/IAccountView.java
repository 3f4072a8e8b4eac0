package com.obrovan.test;

import com.alpha.origin.entity.homepage.BankInfo;

import java.util.List;

/** View of AccountPresenter: the bank-card binding screen. */
public interface IAccountView {
    /** The bank a typed card number belongs to. */
    void showHomepageInfo(BankInfo info);

    /** The card number matches no known bank (server code 228), or the error is cleared. */
    void showBankError(boolean error);

    void showBankList(List<BankInfo> banks, boolean verifyCodeRequired);

    void onAccountSaved();
}
