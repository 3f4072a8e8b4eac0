package com.obrovan.test;

/** Reply of user/register: the new, logged-in user. */
public class RegisterResult extends UserInfo {
}
