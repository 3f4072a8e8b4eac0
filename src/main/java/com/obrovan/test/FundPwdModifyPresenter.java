package com.obrovan.test;

import android.os.Bundle;

/** Changes the fund password: the old and the new one, both encrypted. */
public interface FundPwdModifyPresenter {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void modifyFundPassword(String encryptedOldPassword, String encryptedNewPassword);
}
