/*
 * Holds the user's new balance as a string, set and read through its accessors.
 */
package com.obrovan.test;

/** The user's balance changed. */
public class BalanceEvent {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
