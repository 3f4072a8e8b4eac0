package com.obrovan.test;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Each schedule call creates a new Worker. The returned Disposable2 disposes that Worker, or shuts
 * it down from inside the task.
 */
public abstract class AbstractScheduler {
    /**
     * Drift tolerance in nanoseconds, read from the "rx2.scheduler.drift-tolerance" system
     * property in minutes; 15 minutes by default.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(
            Long.getLong("rx2.scheduler.drift-tolerance", 15));

    /**
     * Schedules a Runnable for execution without any time-delay.
     *
     * @param task
     *            the Runnable to schedule.
     * @return a Disposable to be able to cancel the task
     */
    public Disposable2 scheduleDirect(Runnable task) {
        // Zero delay in nanoseconds; the task still gets its own fresh worker.
        return schedule(task, 0, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the decorated Runnable on a new worker after the given delay.
     *
     * @param task
     *            the Runnable to schedule
     * @param delay
     *            a time delay to wait before executing the task
     * @param unit
     *            the time unit of {@code delay}
     * @return a Disposable to be able to cancel the task
     */
    public Disposable2 schedule(Runnable task, long delay, TimeUnit unit) {
        final Worker w = createWorker();

        // Whatever RxJavaPlugins.onSchedule returns is what runs, not the original task.
        final Runnable decoratedRun = RxJavaPlugins.onSchedule(task);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, w);

        w.schedule(sr, delay, unit);

        return sr;
    }

    /**
     * Creates a worker that runs the scheduled tasks.
     */
    public abstract Worker createWorker();


    static final class ScheduledRunnable implements Disposable2, Runnable {

        final Runnable task;

        final Worker worker;

        Thread runThread;

        ScheduledRunnable(Runnable task, Worker executor) {
            this.task = task;
            this.worker = executor;
        }

        @Override
        public void run() {
            // Records the executing thread so dispose can tell whether it is called from inside
            // the task.
            runThread = Thread.currentThread();
            try {
                task.run();
            } finally {
                // The finally block releases the worker even when the task throws, and runThread
                // is cleared only after that dispose.
                dispose();
                runThread = null;
            }
        }

        @Override
        public void dispose() {
            // From the task's own thread with a CancellableWorker, shutdown is called instead of
            // dispose. Any other caller disposes the worker.
            if (runThread == Thread.currentThread() && worker instanceof CancellableWorker) {
                ((CancellableWorker)worker).shutdown();
            } else {
                worker.dispose();
            }
        }
    }


    public abstract static class Worker implements Disposable2 {
        /**
         * 以给定的时间单位获取当前操作的时间戳。
         * <p>
         * 默认实现使用System.currentTimeMillis() 并将结果转换为所需的时间单位
         *
         * @param unit 时间单位
         * @return 当前操作的时间戳
         */
        public long now(TimeUnit unit) {
            // Only millisecond resolution: now(TimeUnit.SECONDS) at 1500 ms returns 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Schedules the task after the given delay.
         */
        public abstract Disposable2 schedule(Runnable task, long delay, TimeUnit unit);
    }
}
