/*
 * Delivers queued events to subscribers on the Looper this Handler is bound to. enqueue, callable
 * from any thread, queues a PendingPost and sends a message only when handlerPending, guarded by
 * the handler's lock, shows no dispatch pending or running. handleMessage drains the queue through
 * EventBus.invokeSubscriber and yields to other looper work once a run reaches
 * maxMillisPerDispatch.
 */
package com.obrovan.test;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class EventDispatchHandler extends Handler implements Poster {
    private final EventBus listener;
    private final int maxMillisPerDispatch;

    private final RunnableQueue queue;
    private boolean handlerPending;

    protected EventDispatchHandler(EventBus eventBus, Looper looper, int maxMillisPerDispatch) {
        super(looper);
        this.listener = eventBus;
        this.maxMillisPerDispatch = maxMillisPerDispatch;
        this.queue = new RunnableQueue();
    }

    /**
     * 将事件加入到消息队列
     */
    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerPending) {
                handlerPending = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    /**
     * 消息分发处理
     */
    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.dequeue();
                if (pendingPost == null) {
                    // No event to post, make sure new events are handled
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.dequeue();
                        // Rechecking under the lock catches a post that enqueue added after the
                        // first empty dequeue, since enqueue saw handlerPending still true and
                        // sent no message.
                        if (pendingPost == null) {
                            handlerPending = false;
                            return;
                        }
                    }
                }
                listener.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // avoid looping
                if (timeInMethod >= maxMillisPerDispatch) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // If invokeSubscriber throws, this leaves handlerPending false, so the next enqueue
            // sends a new message.
            handlerPending = rescheduled;
        }
    }
}
