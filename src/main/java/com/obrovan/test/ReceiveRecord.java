package com.obrovan.test;

/**
 * One receipt of a red packet: who took it, when, and how much.
 */
public class ReceiveRecord {
    private String userIcon;
    private String receiveUserCode;
    private String receiveTime;
    private String money;

    public String getUserIcon() {
        return userIcon;
    }

    public String getReceiveUserCode() {
        return receiveUserCode;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getMoney() {
        return money;
    }
}
