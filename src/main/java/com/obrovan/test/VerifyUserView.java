package com.obrovan.test;

/** The forgotten-password screen (VerifyUserActivity). */
public interface VerifyUserView {

    void onUserFound(VerifyUserInfo verifyUserInfo);
}
