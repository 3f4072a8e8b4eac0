package com.obrovan.test;

/**
 * Grabs the banker of a lottery with a deposit and a bet type.
 */
public interface GrabBankerPresenter {
    void grabBanker(long lotteryId, double amount, String betType);
}
