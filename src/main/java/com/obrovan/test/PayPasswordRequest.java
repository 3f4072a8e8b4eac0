package com.obrovan.test;

/** Request body of /api/v2/user/setPayPwd (ApiService2); the encrypted fund password to set. */
public class PayPasswordRequest {
    private String payPwd;

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
