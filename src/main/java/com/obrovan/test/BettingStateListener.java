package com.obrovan.test;

public interface BettingStateListener extends BasePresenter {

    void onSubscribe(Disposable disposable);

    /**
     * Passes both the previous and the new status, plus the loadData flag.
     */
    void onStateChanged(int oldStatus, int newStatus, boolean loadData);
}
