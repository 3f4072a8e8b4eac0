package com.obrovan.test;

/** Free-trial sign-up (FreeTrialPresenterImpl). */
public interface FreeTrialPresenter extends BasePresenter {
    /** Asks the server for a trial account name. */
    void loadPhoneCode();

    /** Registers the trial account with the (already encoded) password. */
    void applyFreeTrial(String phoneCode, String password);

}
