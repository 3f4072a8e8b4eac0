package com.obrovan.test;

/** Reply of user/getPlayAccount: the account name the server reserves for a free trial. */
public class PlayAccount {
    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
