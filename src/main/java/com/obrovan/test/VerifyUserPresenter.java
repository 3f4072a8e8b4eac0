package com.obrovan.test;

import android.os.Bundle;

/** Finds the user whose password is forgotten (VerifyUserPresenterImpl). */
public interface VerifyUserPresenter {

    void restoreState(Bundle savedInstanceState);

    void verify(String userCode, String code);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
