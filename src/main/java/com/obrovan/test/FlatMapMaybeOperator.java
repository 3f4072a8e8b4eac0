/*
 * Implements an RxJava Observable operator that maps each upstream item to a MaybeSource,
 * subscribes to all of them at once, and forwards their success values downstream in completion
 * order. FlatMapMaybeSubscriber receives the upstream signals and tracks each InnerObserver in a
 * CompositeDisposable. It counts live sources in active, which starts at 1 for the upstream
 * itself. Its own AtomicInteger value is a work-in-progress counter: whichever thread moves it
 * from 0 emits, either directly in innerSuccess or by draining the shared queue in drainLoop, so
 * downstream calls never overlap. The stream ends once active reaches 0 with the queue empty, or
 * at the first error unless delayErrors is set.
 */
package com.obrovan.test;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * Maps the upstream items into MaybeSources and merges their signals back into a single stream.
 *
 * @param <T> the upstream value type
 * @param <R> the result value type of the inner MaybeSources and the final output
 */
public final class FlatMapMaybeOperator<T, R> extends AbstractObservableWithUpstream<T, R> {

    final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    /**
     * When false, the first error disposes the remaining inner sources and is emitted at once;
     * when true, errors are collected and emitted only after every source has finished.
     */
    final boolean                                         delayErrors;

    /**
     * Wraps the given upstream source.
     *
     * @param source the upstream source
     */
    public FlatMapMaybeOperator(ObservableSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper,
            boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapMaybeSubscriber<T, R>(observer, mapper, delayErrors));
    }

    /**
     * Extends AtomicInteger so that get, compareAndSet and getAndIncrement on this object act as
     * the drain work counter.
     */
    static final class FlatMapMaybeSubscriber<T, R> extends AtomicInteger
            implements Observer<T>, Disposable {

        final Observer<? super R> downstream;

        final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        final CompositeDisposable innerSet;

        final boolean delayErrors;

        /**
         * Collects errors from the upstream and the inners; tryTerminateConsumer emits the
         * combined error, or onComplete if none was added.
         */
        final AtomicThrowable errors;

        /**
         * Example: after two onNext calls active is 3; each inner finish and the upstream
         * onComplete subtract 1, and reaching 0 means nothing more can arrive.
         */
        final AtomicInteger active;

        /**
         * Created lazily by getOrCreateQueue, only when a success value cannot be emitted
         * directly.
         */
        final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        Disposable upstream;

        volatile boolean cancelled;

        FlatMapMaybeSubscriber(Observer<? super R> observer,
                Function<? super T, ? extends MaybeSource<? extends R>> mapper,
                boolean delayErrors) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.innerSet = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<SpscLinkedArrayQueue<R>>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, keeping the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            MaybeSource<? extends R> source;

            try {
                source = Objects.requireNonNull(
                        mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others cancel the upstream and go through onError
                // like an upstream failure.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before subscribing, so an inner that finishes synchronously cannot drop
            // active to 0 while the upstream is still live.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // If already cancelled or innerSet was disposed, add returns false and the source is
            // never subscribed.
            if (!cancelled && innerSet.add(inner)) {
                source.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The upstream's own slot in active is released whether or not the error is accepted.
            active.decrementAndGet();
            if (errors.tryAddThrowable(e)) {
                if (!delayErrors) {
                    innerSet.dispose();
                }
                drain();
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            innerSet.dispose();
            // Any error still held is passed to RxJava's global error handler instead of being
            // lost.
            errors.tryTerminateAndReport();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void drain() {
            // Only the caller that raises the counter from 0 enters drainLoop; others just leave a
            // missed mark for it to pick up.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        void drainLoop() {
            Observer<? super R> observer = downstream;
            AtomicInteger n = active;
            AtomicReference<SpscLinkedArrayQueue<R>> qr = queue;
            // missed counts the drain requests seen so far; subtracting it and getting 0 means
            // none arrived during this pass.
            int missed = 1;
            for (; ; ) {

                if (cancelled) {
                    clear();
                    return;
                }

                // Without delayErrors, any collected error ends the stream at once and queued
                // values are dropped.
                if (!delayErrors) {
                    if (errors.get() != null) {
                        clear();
                        errors.tryTerminateConsumer(observer);
                        return;
                    }
                }

                // active is read before polling: once it is 0 no further value can be offered, so
                // an empty poll after that proves completion.
                boolean d = n.get() == 0;
                SpscLinkedArrayQueue<R> q = qr.get();
                R v = q != null ? q.poll() : null;
                boolean empty = v == null;

                if (d && empty) {
                    // Emits the delayed error if one was collected, otherwise onComplete.
                    errors.tryTerminateConsumer(observer);
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    observer.onNext(v);
                }
            }
        }

        SpscLinkedArrayQueue<R> getOrCreateQueue() {
            SpscLinkedArrayQueue<R> current = queue.get();
            if (current != null) {
                return current;
            }
            // Observable.bufferSize() sets the link capacity; the linked queue grows past it as
            // needed.
            current = new SpscLinkedArrayQueue<R>(Observable.bufferSize());
            // If another inner installed a queue first, that instance is returned so all values
            // share one queue.
            if (queue.compareAndSet(null, current)) {
                return current;
            }
            return queue.get();
        }

        void clear() {
            SpscLinkedArrayQueue<R> q = queue.get();
            if (q != null) {
                q.clear();
            }
        }

        void innerError(InnerObserver inner, Throwable ex) {
            innerSet.delete(inner);
            if (errors.tryAddThrowable(ex)) {
                if (!delayErrors) {
                    upstream.dispose();
                    innerSet.dispose();
                }
                active.decrementAndGet();
                drain();
            }
        }

        void innerSuccess(InnerObserver inner, R v) {
            innerSet.delete(inner);
            // Fast path: if nobody is draining, move the counter from 0 to 1 and emit directly
            // without queuing.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {

                    downstream.onNext(v);
                    // The inner's slot in active is released only after emitting, so the
                    // completion check below counts this source as done.
                    boolean d = active.decrementAndGet() == 0;

                    SpscLinkedArrayQueue<R> q = queue.get();
                    if (d && (q == null || q.isEmpty())) {
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }

                    // A result of 0 means no other signal arrived while emitting; otherwise
                    // drainLoop handles what came in meanwhile.
                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();

                    return;
                }
            }

            SpscLinkedArrayQueue<R> q = getOrCreateQueue();
            // SpscLinkedArrayQueue allows one producer at a time and several inners may succeed
            // concurrently, so offers are serialized on the queue.
            synchronized (q) {
                q.offer(v);
            }
            // Decremented after the offer, matching the order drainLoop relies on when it reads
            // active before polling.
            active.decrementAndGet();
            // A thread that finds the counter already non-zero leaves the value for the current
            // drainer.
            if (getAndIncrement() != 0) {
                return;
            }

            drainLoop();
        }

        void innerComplete(InnerObserver inner) {
            innerSet.delete(inner);
            // Same fast path as innerSuccess but without a value, so it only checks whether
            // everything has finished.
            if (get() == 0) {
                if (compareAndSet(0, 1)) {

                    boolean d = active.decrementAndGet() == 0;

                    SpscLinkedArrayQueue<R> q = queue.get();
                    if (d && (q == null || q.isEmpty())) {
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }

                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();

                    return;
                }
            }

            active.decrementAndGet();
            drain();
        }

        /**
         * Holds its own subscription so innerSet.dispose reaches it; setOnce accepts only one.
         */
        final class InnerObserver extends AtomicReference<Disposable>
                implements MaybeObserver<R>, Disposable {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                innerSuccess(this, t);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(this.get());
            }
        }
    }
}
