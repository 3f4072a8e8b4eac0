package com.obrovan.test;

import android.os.Bundle;

/** Finds the user whose password is forgotten (VerifyUserPresenterImpl). */
public interface VerifyUserPresenter extends BasePresenter {
    void restoreState(Bundle savedInstanceState);

    void verify(String userCode, String code);

}
