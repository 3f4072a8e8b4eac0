package com.obrovan.test;

/** The answer to a web page's kGoToLogin call through the JS bridge. */
public class JsLoginStatus {
    private boolean loginStatus;

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }
}
