package com.obrovan.test;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its Runnable on the first dispose() only; later calls do nothing.
 */
final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable2 {

    RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void dispose() {
        Runnable runnable = getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }
}
