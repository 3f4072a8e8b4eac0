/*
 * Maps each upstream item to an inner ObservableSource and merges the items of all inners into one
 * Observer, with an optional cap on how many inners run at once. FlatMapMain takes the upstream
 * signals, keeps live inners in a copy-on-write array and parks excess sources in a queue. All
 * downstream emission is serialized by its own counter: only the thread that raises it from zero
 * runs drainLoop, while others enqueue. Each FlatMapInner either passes items to tryEmit or
 * exposes a fused queue for the loop to poll. Errors collect in an AtomicThrowable and end the
 * stream at once or after every source finishes, per delayErrors.
 */
package com.obrovan.test;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.SimplePlainQueue;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableFlatMap<T, U> extends AbstractObservableWithUpstream<T, U> {
    final Function<? super T, ? extends ObservableSource<? extends U>> mapper;
    final boolean delayErrors;
    /**
     * Integer.MAX_VALUE means no cap. Any other value limits the inners subscribed at once and
     * turns on the sources queue and the active counter.
     */
    final int maxConcurrency;
    /**
     * Chunk size for each inner's linked queue and for the uncapped scalar queue.
     */
    final int bufferSize;

    public ObservableFlatMap(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends U>> mapper,
                             boolean delayErrors, int maxConcurrency, int bufferSize) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        // When the source is a known scalar, the mapped result is subscribed directly and no
        // FlatMapMain is created.
        if (ObservableScalarXMap.tryScalarXMapSubscribe(source, observer, mapper)) {
            return;
        }
        source.subscribe(new FlatMapMain<T, U>(observer, mapper, delayErrors, maxConcurrency, bufferSize));
    }

    /**
     * The inherited integer is zero only when no thread is emitting. tryEmit and tryEmitScalar try
     * a 0-to-1 compareAndSet for a direct emit, and drain uses getAndIncrement.
     */
    static final class FlatMapMain<T, U> extends AtomicInteger implements Disposable, Observer<T> {

        final Observer<? super U> downstream;

        final Function<? super T, ? extends ObservableSource<? extends U>> mapper;

        final boolean delayErrors;

        final int maxConcurrency;

        final int bufferSize;

        /**
         * The array is replaced as a whole on every add or remove, so readers work on a stable
         * snapshot. After CANCELLED is swapped in, later adds dispose their inner and later
         * removes do nothing.
         */
        final AtomicReference<FlatMapInner<?, ?>[]> inners;

        static final FlatMapInner<?, ?>[] EMPTY = new FlatMapInner<?, ?>[0];

        /**
         * Same length as EMPTY but a distinct instance. The code compares by identity, so EMPTY
         * means no inners and CANCELLED means torn down.
         */
        static final FlatMapInner<?, ?>[] CANCELLED = new FlatMapInner<?, ?>[0];

        final AtomicThrowable errors;

        Disposable upstream;

        /**
         * uid numbers new inners; lastId is the inner index where the next round-robin pass
         * starts.
         */
        long uid;
        int lastId;

        /**
         * Occupied concurrency slots, read and written only under synchronized(this) and only when
         * a cap is set.
         */
        int active;

        /**
         * Holds scalar values that could not be emitted at once; tryEmitScalar creates it lazily.
         */
        volatile SimplePlainQueue<U> queue;

        volatile boolean cancelled;
        volatile boolean done;

        /**
         * Sources waiting for a free slot. It is null with no cap, so every use sits behind the
         * same maxConcurrency check.
         */
        Queue<ObservableSource<? extends U>> sources;

        FlatMapMain(Observer<? super U> actual,
                    Function<? super T, ? extends ObservableSource<? extends U>> mapper,
                    boolean delayErrors, int maxConcurrency, int bufferSize) {
            this.errors = new AtomicThrowable();
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.maxConcurrency = maxConcurrency;
            this.bufferSize = bufferSize;
            if (maxConcurrency != Integer.MAX_VALUE) {
                this.sources = new ArrayDeque<>(maxConcurrency);
            }

            inners = new AtomicReference<>(EMPTY);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }

            // Only an accepted error marks the stream done. Once errors are terminated, a new one
            // goes to RxJavaPlugins and nothing else happens.
            if (errors.tryAddThrowableOrReport(e)) {
                done = true;
                drain();
            }
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            ObservableSource<? extends U> p;

            try {
                p = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Upstream is disposed before onError, so no further items arrive while the
                // failure is handled.
                upstream.dispose();
                onError(e);
                return;
            }

            if (maxConcurrency != Integer.MAX_VALUE) {
                synchronized (this) {
                    // At the cap the source is parked, not dropped. For example, with a cap of 2
                    // and 2 active, a third source is queued and active stays 2 until replenish or
                    // subscribeInner takes it.
                    if (active == maxConcurrency) {
                        sources.offer(p);
                        return;
                    }
                    active++;
                }
            }

            subscribeInner(p);
        }

        @Override
        public void dispose() {
            cancelled = true;
            // Only the call that swaps in CANCELLED terminates the error holder, so a collected
            // but undelivered error goes to RxJavaPlugins instead of being lost.
            if (disposeAll()) {
                errors.tryTerminateAndReport();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        boolean addInner(FlatMapInner<T, U> inner) {
            for (; ; ) {
                FlatMapInner<?, ?>[] array = inners.get();
                // After cancellation the new inner is disposed, and false tells subscribeInner not
                // to subscribe its source.
                if (array == CANCELLED) {
                    inner.dispose();
                    return false;
                }

                int n = array.length;

                FlatMapInner<?, ?>[] next = new FlatMapInner[n + 1];
                System.arraycopy(array, 0, next, 0, n);
                next[n] = inner;

                if (inners.compareAndSet(array, next)) {
                    return true;
                }
            }
        }

        /**
         * True means the loop must stop: on dispose, or on any error when errors are not delayed,
         * after everything is torn down and the error is sent downstream.
         */
        boolean checkTerminated() {
            if (cancelled) {
                return true;
            }

            Throwable e = errors.get();
            if (!delayErrors && e != null) {
                disposeAll();

                errors.tryTerminateConsumer(downstream);
                return true;
            }
            return false;
        }

        boolean disposeAll() {
            upstream.dispose();
            // getAndSet ensures the inners are disposed only once; a second call finds CANCELLED
            // and returns false, though upstream.dispose runs each time.
            FlatMapInner<?, ?>[] previous = inners.getAndSet(CANCELLED);
            if (previous != CANCELLED) {
                for (FlatMapInner<?, ?> inner : previous) {
                    inner.dispose();
                }
                return true;
            }
            return false;
        }

        void drain() {
            // Only the caller that raises the counter from 0 runs the loop; other callers only
            // record that more work arrived.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        @SuppressWarnings("unchecked")
        void drainLoop() {
            Observer<? super U> child = downstream;
            // missed is how many requests this pass accounts for; it is subtracted from the
            // counter at the end.
            int missed = 1;

            while (!checkTerminated()) {
                SimplePlainQueue<U> mainQueue = queue;

                int innerCompleted = 0;

                // Queued scalars go first. Each one held a concurrency slot, so each is counted in
                // innerCompleted for replenish.
                if (mainQueue != null) {
                    for (; ; ) {
                        if (checkTerminated()) {
                            return;
                        }

                        U value = mainQueue.poll();

                        if (value == null) {
                            break;
                        }

                        child.onNext(value);
                        innerCompleted++;
                    }
                }

                if (innerCompleted != 0) {
                    if (maxConcurrency != Integer.MAX_VALUE) {
                        replenish(innerCompleted);
                    }
                    // Restarting the pass re-checks termination and the scalar queue before any
                    // inner is touched.
                    continue;
                }

                // done is read before the queues and inners. If it is true, no later onNext can
                // add work, so the emptiness checks below are final.
                boolean d = done;
                SimpleQueue<U> scalarQueue = queue;
                FlatMapInner<?, ?>[] inner = inners.get();
                int n = inner.length;

                int sourceCount;
                if (maxConcurrency != Integer.MAX_VALUE) {
                    synchronized (this) {
                        sourceCount = sources.size();
                    }
                } else {
                    sourceCount = 0;
                }

                // Finishing needs upstream done, no queued scalars, no live inners and no parked
                // sources. Then the collected error, if any, or completion is sent.
                if (d && (scalarQueue == null || scalarQueue.isEmpty()) && n == 0 && sourceCount == 0) {
                    errors.tryTerminateConsumer(downstream);
                    return;
                }

                if (n != 0) {
                    // Resumes where the last pass stopped, clamped because inners may have been
                    // removed since: lastId 3 with 2 inners starts at index 1.
                    int index = Math.min(n - 1, lastId);

                    sourceLoop:
                    for (int j = 0; j < n; j++) {
                        if (checkTerminated()) {
                            return;
                        }

                        FlatMapInner<T, U> current = (FlatMapInner<T, U>) inner[index];
                        SimpleQueue<U> innerQueue = current.queue;

                        // The labels steer the pass. break wrapIndex wraps the index to 0,
                        // continue sourceLoop moves to the next inner, and break checkDone leaves
                        // polling when the queue is empty.
                        wrapIndex:
                        {
                            checkDone:
                            {
                                if (innerQueue != null) {
                                    do {
                                        U o;

                                        try {
                                            // A fused queue may throw while polled. That inner is
                                            // disposed, its error recorded, and it is removed as
                                            // if it had completed.
                                            o = innerQueue.poll();
                                        } catch (Throwable ex) {
                                            Exceptions.throwIfFatal(ex);
                                            current.dispose();
                                            errors.tryAddThrowableOrReport(ex);

                                            if (checkTerminated()) {
                                                return;
                                            }

                                            removeInner(current);
                                            innerCompleted++;
                                            if (++index == n) {
                                                break wrapIndex;
                                            }
                                            continue sourceLoop;
                                        }

                                        if (o == null) {
                                            break checkDone;
                                        }

                                        child.onNext(o);
                                    } while (!checkTerminated());
                                    // Reached only when checkTerminated became true between
                                    // emissions.
                                    return;
                                }
                            }

                            boolean innerMainDone = current.done;
                            SimpleQueue<U> remainingQueue = current.queue;

                            // An inner is dropped only once it is done and its queue is empty, so
                            // buffered items are never discarded.
                            if (innerMainDone && (remainingQueue == null || remainingQueue.isEmpty())) {
                                removeInner(current);
                                innerCompleted++;
                            }

                            if (++index != n) {
                                continue;
                            }
                        }
                        index = 0;
                    }

                    lastId = index;
                }

                if (innerCompleted != 0) {
                    if (maxConcurrency != Integer.MAX_VALUE) {
                        replenish(innerCompleted);
                    }
                    continue;
                }

                // Subtracting the handled requests leaves any that arrived during the pass, and a
                // nonzero result runs another pass. For example, a counter of 3 with missed 1
                // leaves 2, so the loop repeats with missed 2.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        void removeInner(FlatMapInner<T, U> inner) {
            for (; ; ) {
                FlatMapInner<?, ?>[] array = inners.get();
                int n = array.length;

                int j = -1;

                for (int i = 0; i < n; i++) {
                    if (array[i] == inner) {
                        j = i;
                        break;
                    }
                }

                // Not found means the inner was already removed or the array is CANCELLED, whose
                // length is 0.
                if (j < 0) {
                    return;
                }

                FlatMapInner<?, ?>[] next;
                // The last removal reinstates the shared EMPTY instance, which keeps the identity
                // test against CANCELLED meaningful.
                if (n == 1) {
                    next = EMPTY;
                } else {
                    next = new FlatMapInner<?, ?>[n - 1];
                    System.arraycopy(array, 0, next, 0, j);
                    System.arraycopy(array, j + 1, next, j, n - j - 1);
                }

                if (inners.compareAndSet(array, next)) {
                    return;
                }
            }
        }

        @SuppressWarnings("unchecked")
        void subscribeInner(ObservableSource<? extends U> p) {
            // Scalar sources are emitted without subscribing. With a cap, a true result frees the
            // slot, so the loop takes the next parked source in the same call. False means the
            // value was queued and keeps its slot until drainLoop counts it.
            while (p instanceof Supplier) {
                if (!tryEmitScalar(((Supplier<? extends U>) p)) || maxConcurrency == Integer.MAX_VALUE) {
                    return;
                }

                boolean empty;
                synchronized (this) {
                    p = sources.poll();
                    if (p == null) {
                        // No parked source, so the slot is released and drain runs so that
                        // completion can be detected.
                        active--;
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                if (empty) {
                    drain();
                    return;
                }
            }

            FlatMapInner<T, U> inner = new FlatMapInner<T, U>(this, uid++);
            if (addInner(inner)) {
                // The source is subscribed only if the inner was added, so a cancellation in
                // between never leaves an untracked inner running.
                p.subscribe(inner);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        void replenish(int n) {
            // Each finished source frees one slot: a parked source takes it over, or else active
            // drops. For example, active 2 with replenish(2) and one parked source ends with that
            // source subscribed and active at 1.
            while (n-- != 0) {
                ObservableSource<? extends U> p;
                synchronized (this) {
                    p = sources.poll();
                    if (p == null) {
                        active--;
                        continue;
                    }
                }
                subscribeInner(p);
            }
        }

        void tryEmit(U value, FlatMapInner<T, U> inner) {
            // Fast path: with no drain running, the value goes straight downstream. If work
            // arrived meanwhile, the decrement leaves a nonzero count and this thread drains it.
            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(value);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue<U> innerQueue = inner.queue;
                if (innerQueue == null) {
                    // The inner's queue is created on first contention; it grows in chunks of
                    // bufferSize with no upper bound.
                    innerQueue = new SpscLinkedArrayQueue<U>(bufferSize);
                    inner.queue = innerQueue;
                }
                innerQueue.offer(value);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        boolean tryEmitScalar(Supplier<? extends U> value) {
            U u;
            try {
                u = value.get();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                errors.tryAddThrowableOrReport(e);
                drain();
                return true;
            }

            // A null supplied value counts as empty: nothing is emitted and the slot is treated as
            // freed.
            if (u == null) {
                return true;
            }

            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(u);

                if (decrementAndGet() == 0) {
                    return true;
                }
            } else {
                SimplePlainQueue<U> q = queue;
                if (q == null) {
                    // With a cap, at most maxConcurrency scalars can wait, because each holds a
                    // slot, so a fixed array queue of that size suffices.
                    if (maxConcurrency == Integer.MAX_VALUE) {
                        q = new SpscLinkedArrayQueue<U>(bufferSize);
                    } else {
                        q = new SpscArrayQueue<U>(maxConcurrency);
                    }
                    queue = q;
                }
                q.offer(u);
                if (getAndIncrement() != 0) {
                    return false;
                }
            }
            drainLoop();
            return true;
        }
    }

    /**
     * The AtomicReference holds this inner's upstream Disposable, set once in onSubscribe and
     * disposed through dispose.
     */
    static final class FlatMapInner<T, U> extends AtomicReference<Disposable> implements Observer<U> {
        final FlatMapMain<T, U> parent;
        final long id;

        volatile SimpleQueue<U> queue;

        volatile boolean done;
        /**
         * 0 means items arrive through onNext; 1 or 2 means the drain loop polls the upstream's
         * queue directly.
         */
        int sourceMode;

        FlatMapInner(FlatMapMain<T, U> parent, long id) {
            this.id = id;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.setOnce(this, s)) {
                if (s instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueFuseable<U> qd = (QueueDisposable<U>) s;

                    // 7 requests any fusion mode; 1 is synchronous, 2 asynchronous
                    int m = qd.requestFusion(7);
                    if (m == 1) {
                        // In synchronous fusion the queue already holds every item, so the inner
                        // is marked done and drained at once.
                        sourceMode = m;
                        queue = qd;
                        done = true;
                        parent.drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;
                    }
                }
            }
        }

        @Override
        public void onNext(U t) {
            // In fused mode onNext serves only as a signal that the queue has items.
            if (sourceMode == 0) {
                parent.tryEmit(t, this);
            } else {
                parent.drain();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (parent.errors.tryAddThrowableOrReport(e)) {
                if (!parent.delayErrors) {
                    // Without delayErrors, one inner's failure tears down upstream and all sibling
                    // inners, and the drain loop then delivers the error.
                    parent.disposeAll();
                }
                done = true;
                parent.drain();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }

    }
}
