package com.obrovan.test;

/**
 * Subscription lifecycle callbacks, with no per-item callback.
 */
public interface SubscriberCallback {
    void onError(Throwable throwable);
    void onSubscribe(Disposable disposable);
    void onComplete();
}
