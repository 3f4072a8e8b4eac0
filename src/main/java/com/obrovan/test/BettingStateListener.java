/*
 * Presenter contract receiving a subscription handle and status changes from old to new.
 */
package com.obrovan.test;

import io.reactivex.rxjava3.disposables.Disposable;

public interface BettingStateListener extends BasePresenter {

    void onSubscribe(Disposable disposable);

    void onStateChanged(int oldStatus, int newStatus, boolean loadData);
}
