package com.obrovan.test;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a subscription's disposable, its error and its completion.
 */
public interface SubscriberCallback {
    void onError(Throwable throwable);
    void onSubscribe(Disposable disposable);
    void onComplete();
}
