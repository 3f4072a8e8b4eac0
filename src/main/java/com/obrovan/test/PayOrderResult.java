package com.obrovan.test;

/**
 * Reply to a channel deposit order: type tells how to pay (0 url, 1 QR picture, 2 web page, 3/6 html,
 * 4 base64 QR, 5 browser, 9 mini program, 10 app link, 11 USDT) and content carries it.
 */
public class PayOrderResult {
    private String type;
    private String content;
    private String stepDescribe;
    private String orderId;
    private String orderMoney;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getStepDescribe() {
        return stepDescribe;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }
}
