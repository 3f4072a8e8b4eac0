/*
 * Holds six named QueueSignal constants, exposed as Java fields through @JvmField, for queue
 * outcomes such as empty, offer, poll and close-handler results.
 */
package com.obrovan.test

object QueueSignals {
    @JvmField
    val empty = QueueSignal("EMPTY")
    @JvmField
    val offerSuccess = QueueSignal("OFFER_SUCCESS")
    @JvmField
    val offerFailed = QueueSignal("OFFER_FAILED")
    @JvmField
    val pollFailed = QueueSignal("POLL_FAILED")
    @JvmField
    val enqueueFailed = QueueSignal("ENQUEUE_FAILED")
    @JvmField
    val closeHandlerInvoked = QueueSignal("ON_CLOSE_HANDLER_INVOKED")
}
