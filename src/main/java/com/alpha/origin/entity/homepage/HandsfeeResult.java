package com.alpha.origin.entity.homepage;

/** Reply to user/handsfeeRecharge: the balance left after the transfer. */
public class HandsfeeResult {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
