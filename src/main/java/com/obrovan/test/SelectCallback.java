package com.obrovan.test;

/**
 * The host of the number filter panel (LotteryBallFragment): asked to reload on pull-to-refresh.
 */
public interface SelectCallback {
    void onRefreshRequested();
}
