package com.obrovan.test;

/**
 * A named marker that a queue hands back instead of an element (see QueueSignals); two signals are
 * the same only when they are the same object.
 */
public final class QueueSignal {
    private final String name;

    public QueueSignal(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
