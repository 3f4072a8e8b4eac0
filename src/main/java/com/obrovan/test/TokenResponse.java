package com.obrovan.test;

/** The chat token of a logged-in user. */
public class TokenResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
