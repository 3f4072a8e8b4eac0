package com.obrovan.test;

import android.os.Bundle;

/** Sets the fund password (sent encrypted). */
public interface FundPasswordPresenter {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void setFundPassword(String encryptedPassword);
}
