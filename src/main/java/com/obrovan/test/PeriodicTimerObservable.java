package com.obrovan.test;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits 0, 1, 2, … on the scheduler, starting after initialDelay and then once every period.
 */
public final class PeriodicTimerObservable extends ObservableBase<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final TaskScheduler scheduler;

    public PeriodicTimerObservable(long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeInternal(ValueObserver<? super Long> child) {
        PeriodicTimerDisposable periodicDisposable = new PeriodicTimerDisposable(child);
        // The observer gets the disposable before anything is scheduled, so it can cancel before
        // the first tick.
        child.onSubscribed(periodicDisposable);

        TaskScheduler sch = scheduler;
        if (sch instanceof TrampolineTaskScheduler) {
            // With the trampoline scheduler the worker itself is the resource, so disposing the
            // subscription disposes the worker.
            TaskScheduler.WorkerHandle w = sch.newWorker();
            periodicDisposable.setResource(w);
            w.schedulePeriodic(periodicDisposable, initialDelay, period, unit);
        } else {
            DisposableHandle d = sch.schedulePeriodic(periodicDisposable, initialDelay, period, unit);
            periodicDisposable.setResource(d);
        }
    }

    /**
     * The AtomicReference holds the scheduling handle; DisposableState.DISPOSED marks it as
     * cancelled.
     */
    static final class PeriodicTimerDisposable extends AtomicReference<DisposableHandle> implements
            DisposableHandle, Runnable {

        final ValueObserver<? super Long> downstream;

        long emitted;

        PeriodicTimerDisposable(ValueObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void setResource(DisposableHandle d) {
            DisposableState.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableState.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableState.DISPOSED;
        }

        @Override
        public void run() {
            // A tick that is already queued when dispose is called emits nothing.
            if (get() != DisposableState.DISPOSED) {
                // The counter is read before it is incremented, so the first value is 0.
                downstream.onValue(emitted++);
            }
        }
    }
}
