package com.obrovan.test;

/** Asks for the chat rooms a user can see. */
public class ChatRequest {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
