package com.obrovan.test;

/**
 * A worker that can also be shut down from the thread running one of its own tasks.
 */
public abstract class CancellableWorker extends AbstractScheduler.Worker {
    public abstract void shutdown();
}
