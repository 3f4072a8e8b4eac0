package com.obrovan.test;

/** Request body of /api/v2/user/updatePhone (ApiService2); the phone number to bind and the SMS code sent to it. */
public class UpdatePhoneRequest {
    private String phoneNumber;
    private String code;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
