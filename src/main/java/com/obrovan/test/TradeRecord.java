package com.obrovan.test;

/** One line of the account's money flow: when, what kind, the amount and the balance after it. */
public class TradeRecord {
    private String tradeTime;
    private String tradeType;
    private String tradeTypeDesc;
    private String tradeDesc;
    private double amount;
    private double userBalance;

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public double getAmount() {
        return amount;
    }

    public double getUserBalance() {
        return userBalance;
    }
}
