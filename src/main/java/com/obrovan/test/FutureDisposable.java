/*
 * Wraps a scheduled Future in a Disposable whose whole state lives in the atomic reference. The
 * reference is null before a future is attached, holds the future while it is pending, or holds
 * one of two sentinel tasks that mark the finished or disposed state. setFuture and dispose both
 * use compare-and-set loops, so whichever call comes second sees the other's result. A future
 * attached after dispose is cancelled at once, and one attached after FINISHED is ignored. Whether
 * cancellation may interrupt depends on the calling thread and mayInterrupt.
 */
package com.obrovan.test;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    protected final Runnable action;

    protected final boolean mayInterrupt;

    protected Thread runner;

    /**
     * The sentinels are never run; they are only compared by identity against the reference's
     * value.
     */
    protected static final FutureTask<Void> FINISHED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    protected static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    FutureDisposable(Runnable action, boolean mayInterrupt) {
        this.action = action;
        this.mayInterrupt = mayInterrupt;
    }

    private void cancelFuture(Future<?> future) {
        // A cancel issued from the thread running the action never interrupts that thread; other
        // threads interrupt only when mayInterrupt is true.
        if (runner == Thread.currentThread()) {
            future.cancel(false);
        } else {
            future.cancel(mayInterrupt);
        }
    }

    public final void setFuture(Future<?> f) {
        for (;;) {
            Future<?> a = get();
            if (a == FINISHED) {
                return;
            }
            else if (a == DISPOSED) {
                cancelFuture(f);
                return;
            }
            if (compareAndSet(a, f)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        for (;;) {
            Future<?> a = get();
            if (a == FINISHED || a == DISPOSED) {
                return;
            }
            if (compareAndSet(a, DISPOSED)) {
                // The old value is null when dispose comes before setFuture; there is nothing to
                // cancel yet, and the later setFuture sees DISPOSED and cancels its future.
                if (a != null) {
                    cancelFuture(a);
                }
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> a = get();
        return a == FINISHED || a == DISPOSED;
    }

    @Override
    public String toString() {
        String stateString;
        Future<?> afi = get();
        if (afi == FINISHED) {
            stateString = "Finished";
        } else
        if (afi == DISPOSED) {
            stateString = "Disposed";
        } else
        if (runner != null) {
            stateString = "Running on " + runner;
        } else {
            stateString = "Waiting";
        }
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('[');
        sb.append(stateString);
        sb.append(']');
        return sb.toString();
    }
}
