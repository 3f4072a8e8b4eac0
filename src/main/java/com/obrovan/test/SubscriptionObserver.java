package com.obrovan.test;

/**
 * Emitter that also receives its disposable and reports cancellation.
 */
public interface SubscriptionObserver<T> extends RxEmitter<T> {
    void onSubscribe(RxDisposable d);

    boolean isCancelled();
}
