package com.obrovan.test;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Abstract base class for disposables that perform some cleanup on the main thread.
 */
public abstract class MainThreadCleanupDisposable implements Disposable2 {
    private final AtomicBoolean disposedFlag = new AtomicBoolean();


    /**
     * Returns true if the {@link #dispose()} has been called.
     */
    public final boolean wasDisposed() {
        return disposedFlag.get();
    }

    /**
     * Runs the cleanup; called once, on the main thread.
     */
    protected abstract void onRun();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first dispose call, from any thread, start the cleanup.
        // Every later call does nothing.
        if (disposedFlag.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onRun();
            } else {
                // Off the main thread, onRun is handed to the main-thread scheduler instead of running in
                // the calling thread.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onRun();
                    }
                });
            }
        }
    }

}
