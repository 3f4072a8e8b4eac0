/*
 * Extends the RxJava emitter with a hook that receives the upstream Disposable, and with a
 * cancellation query.
 */
package com.obrovan.test;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

public interface SubscriptionObserver<T> extends ObservableEmitter<T> {
    void onSubscribe(Disposable d);

    boolean isCancelled();
}
