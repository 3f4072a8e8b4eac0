/*
 * Thread-safe singly linked FIFO of QueueNode items, with head and tail guarded by the queue's own
 * monitor. Producers add at the tail and wake any waiting consumer; consumers take from the head,
 * optionally waiting once for an item.
 */
package com.obrovan.test;

final class RunnableQueue {
    private QueueNode head;
    private QueueNode tail;

    /**
     * Keeps head and tail either both null or both set; finding a head without a tail throws
     * IllegalStateException.
     */
    synchronized void enqueue(QueueNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        QueueNode currentTail = this.tail;
        if (currentTail != null) {
            currentTail.next = node;
            this.tail = node;
        } else if (this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.head = node;
            this.tail = node;
        }
        notifyAll();
    }

    synchronized QueueNode dequeue() {
        QueueNode current = this.head;
        if (current != null) {
            QueueNode next = current.next;
            this.head = next;
            if (next == null) {
                this.tail = null;
            }
        }
        return current;
    }

    /**
     * Waits only if the queue is empty, and only once for up to the given milliseconds, so it can
     * still return null. Per Object.wait, 0 waits until notified and a negative value throws.
     */
    synchronized QueueNode pollWithTimeout(int milliseconds) throws InterruptedException {
        if (this.head == null) {
            wait(milliseconds);
        }
        return dequeue();
    }
}
