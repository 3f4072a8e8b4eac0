/*
 * Emits 0, 1, 2 and so on to each subscriber, first after initialDelay and then every period, on
 * the given scheduler. Each subscription creates a disposable runnable that the scheduler runs on
 * every tick. That runnable is passed to onSubscribe before scheduling, so the observer can
 * dispose it before the timer starts. A trampoline scheduler gets a worker that schedules the
 * task, while other schedulers schedule it directly; either way, the returned handle is stored in
 * the disposable so that disposing cancels it.
 */
package com.obrovan.test;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

public final class PeriodicTimerObservable extends Observable<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final Scheduler scheduler;

    public PeriodicTimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> child) {
        PeriodicTimerDisposable periodicDisposable = new PeriodicTimerDisposable(child);
        child.onSubscribe(periodicDisposable);

        Scheduler sch = scheduler;
        if (sch instanceof TrampolineScheduler) {
            Scheduler.Worker w = sch.createWorker();
            periodicDisposable.setResource(w);
            w.schedulePeriodically(periodicDisposable, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(periodicDisposable, initialDelay, period, unit);
            periodicDisposable.setResource(d);
        }
    }

    /**
     * The AtomicReference holds the scheduling handle; DisposableHelper.DISPOSED marks it as
     * cancelled.
     */
    static final class PeriodicTimerDisposable extends AtomicReference<Disposable> implements
            Disposable, Runnable {

        final Observer<? super Long> downstream;

        long emitted;

        PeriodicTimerDisposable(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void setResource(Disposable d) {
            // setOnce stores the handle only when the slot is empty. If dispose already ran, it
            // disposes d instead, which cancels the timer straight away.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            if (get() != DisposableHelper.DISPOSED) {
                // The count starts at 0 and rises after each emission, so the third tick emits 2;
                // ticks after dispose emit nothing.
                downstream.onNext(emitted++);
            }
        }
    }
}
