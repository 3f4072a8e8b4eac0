package com.obrovan.test;

/** The balance after a bet, as the formatted amount. */
public class BalanceEvent2 {
    private String balance;

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValue() {
        return balance;
    }

    public String getBalanceText() {
        return balance;
    }
}
