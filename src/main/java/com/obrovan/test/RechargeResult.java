package com.obrovan.test;

/** Reply to user/recharge: the order created and its amount. */
public class RechargeResult {
    private String orderId;
    private String orderMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }
}
