package com.obrovan.test;

import android.os.Bundle;

/** Free-trial sign-up (FreeTrialPresenterImpl). */
public interface FreeTrialPresenter {

    void onCreate(Bundle savedInstanceState);

    /** Asks the server for a trial account name. */
    void loadPhoneCode();

    /** Registers the trial account with the (already encoded) password. */
    void applyFreeTrial(String phoneCode, String password);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
