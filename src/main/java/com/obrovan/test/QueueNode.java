package com.obrovan.test;

/**
 * One entry of a RunnableQueue, linked to the entry queued after it.
 */
class QueueNode {
    QueueNode next;
}
