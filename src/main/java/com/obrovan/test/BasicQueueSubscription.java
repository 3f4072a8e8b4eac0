package com.obrovan.test;

import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * Base of a fuseable queue handed to an observer, where disposing means cancelling. Values only
 * come out through poll; offering them from outside is not supported.
 *
 * @param <T> the value type
 */
public abstract class BasicQueueSubscription<T> implements QueueDisposable<T> {

    public abstract void cancel();

    public abstract boolean isCancelled();

    @Override
    public final void dispose() {
        cancel();
    }

    @Override
    public final boolean isDisposed() {
        return isCancelled();
    }

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
