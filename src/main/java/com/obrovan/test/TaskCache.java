package com.obrovan.test;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries by key; every access to entries holds lock.
 */
class TaskCache {
    final Object lock = new Object();
    final Map<Object, Entry> entries = new HashMap<>();

    /**
     * Work to be done on one entry of the cache.
     */
    abstract static class Task {
        final Entry entry;

        Task(Entry entry) {
            this.entry = entry;
        }

        abstract void execute();
    }

    static class Entry {
        private final Object key;

        Entry(Object key) {
            this.key = key;
        }

        Object getKey() {
            return key;
        }
    }
}
