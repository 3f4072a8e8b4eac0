package com.obrovan.test;

/** Request body of /api/v2/user/verifyDigiccy (ApiService2); the phone and the SMS code to check before a digital address is bound. */
public class VerifyDigiccyRequest {
    private String phoneNumber;
    private String code;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
