package com.obrovan.test;

/** Reply data of /api/v2/user/receiveRedpacket (ApiService2): the amount the grab took. */
public class RedpacketReceiveResult {
    private String money;

    public String getMoney() {
        return money;
    }
}
