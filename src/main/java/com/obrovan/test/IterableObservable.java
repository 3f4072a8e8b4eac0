/*
 * Turns an Iterable into an RxJava Observable that emits its elements in order and then completes.
 * subscribeActual gets the iterator and checks hasNext first, so an empty or failing source ends
 * through EmptyDisposable without creating an IteratorSubscription. Otherwise the observer
 * receives the IteratorSubscription in onSubscribe. If it requests fusion there, it pulls elements
 * itself through poll; if not, drain pushes every element synchronously on the subscribing thread.
 * Null elements and iterator exceptions become onError.
 */
package com.obrovan.test;

import java.util.Iterator;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Emits the items of an {@link Iterable} one by one to an observer.
 *
 * @param <T> the value type
 */
public final class IterableObservable<T> extends Observable<T> {
    final Iterable<? extends T> source;

    public IterableObservable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Iterator<? extends T> it;


        try {
            it = source.iterator();
        } catch (Throwable ex) {
            // throwIfFatal rethrows fatal errors such as VirtualMachineError instead of routing
            // them to onError.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }
        if (!hasNext) {
            EmptyDisposable.complete(observer);
            return;
        }

        IteratorSubscription<T> parent = new IteratorSubscription<>(observer, it);
        observer.onSubscribe(parent);

        // Only requestFusion, called by the observer during onSubscribe above, can set this. A
        // fused observer polls the iterator itself, so draining as well would compete with it for
        // the same elements.
        if (!parent.fusionEnabled) {
            parent.drain();
        }

    }

    /**
     * Walks the wrapped iterator, either by draining it to the observer or through fused polling.
     */
    static final class IteratorSubscription<T> extends BasicQueueSubscription<T> {

        final Observer<? super T> downstream;

        final Iterator<? extends T> iterator;

        volatile boolean cancelled;

        boolean fusionEnabled;

        boolean empty;

        boolean started;

        IteratorSubscription(Observer<? super T> actual, Iterator<? extends T> iterator) {
            this.downstream = actual;
            this.iterator = iterator;
        }


        /**
         * hasNext was already true on entry, so each pass calls next first and asks hasNext only
         * after emitting. Cancellation is checked before each next and after each onNext.
         */
        void drain() {
            for (; ; ) {
                if (isCancelled()) {
                    return;
                }

                Object connect;
                try {
                    connect = iterator.next();
                    Objects.requireNonNull(connect, "The iterator returned a null value");
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    downstream.onError(t);
                    return;
                }

                downstream.onNext((T) connect);
                if (isCancelled()) {
                    return;
                }

                boolean next;
                try {
                    next = iterator.hasNext();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    downstream.onError(t);
                    return;
                }

                if (!next) {
                    if (!isCancelled()) {
                        downstream.onComplete();
                    }
                    return;
                }
            }

        }

        @Override
        public void clear() {
            // Marks the subscription empty so that poll returns null from now on, without
            // advancing the iterator.
            empty = true;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isEmpty() {
            return empty;
        }

        @Override
        public int requestFusion(int mode) {
            // only fusion mode 1 is supported; 0 means no fusion
            if ((mode & 1) != 0) {
                fusionEnabled = true;
                return 1;
            }
            return 0;
        }

        @Override
        public T poll() {
            if (empty) {
                return null;
            }

            // The first poll skips hasNext because subscribeActual already found an element. For
            // [a, b], poll 1 returns a, poll 2 sees hasNext true and returns b, and poll 3 sees
            // false, sets empty and returns null, as does every later poll.
            if (!started) {
                started = true;
            } else
                if (!iterator.hasNext()) {
                    empty = true;
                    return null;
                }

            T c = iterator.next();
            Objects.requireNonNull(c, "The iterator returned a null value");
            return c;
        }
    }
}
