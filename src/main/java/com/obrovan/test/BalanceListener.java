package com.obrovan.test;

/**
 * Told when a platform page has a new balance.
 */
public interface BalanceListener {
    void onBalanceUpdated(double balance);
}
