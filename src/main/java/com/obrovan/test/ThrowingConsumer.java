/*
 * Callback that feeds a SubscriptionObserver and may throw any Throwable.
 */
package com.obrovan.test;

@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(SubscriptionObserver<T> emitter) throws Throwable;
}
