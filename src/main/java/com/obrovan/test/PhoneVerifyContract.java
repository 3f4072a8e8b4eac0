package com.obrovan.test;

/** Presenter of the reset-password dialog (PhoneVerifyPresenter). */
public interface PhoneVerifyContract {

    void sendSmsCode(String userId, String phoneNumber, String areaCode);

    void resetPassword(String phoneNum, String newPassword, String confirmPassword, String phoneCode, String userCode);

    void onDestroy();
}
