package com.obrovan.test;

/** Reply of user/passWordUserCode, the same user record as VerifyUserInfo. */
public class PasswordUserCode extends VerifyUserInfo {
}
