package com.obrovan.test;

/** The free-trial sign-up screen (FreeTrialActivity). */
public interface FreeTrialView {

    /** Shows the trial account the server assigned. */
    void showPhoneCode(String phoneCode);

    void onFreeTrialSuccess();
}
