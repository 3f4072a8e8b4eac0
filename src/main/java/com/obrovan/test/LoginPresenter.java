package com.obrovan.test;

import android.os.Bundle;

/** Login by user code and password, with the optional SMS step (see LoginPresenterImpl). */
public interface LoginPresenter extends BasePresenter {
    void init(Bundle savedInstanceState);

    /** Login button: asks the screen to submit when its form is valid. */
    void onLoginClick();

    /** SMS screen's submit button: asks the screen for its request when the code is filled. */
    void login();

    /** Sends the request to user/login. requestLogin and submitLogin are the same call. */
    void login(LoginRequest request);

    void requestLogin(LoginRequest request);

    void submitLogin(LoginRequest request);

    /** Sends the SMS code of the second login step. */
    void sendVerifyCode(String phoneNumber, String smsType, String targetId);

    void onBack();

    void onBackClick();
}
