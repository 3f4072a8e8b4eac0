package com.obrovan.test;

/** Registers a guest with the chat service by device id. */
public class RongYunUserRequest {
    private String rongYunUserId;

    public void setRongYunUserId(String rongYunUserId) {
        this.rongYunUserId = rongYunUserId;
    }
}
