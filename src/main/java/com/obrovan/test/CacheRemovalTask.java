/*
 * Runs as a cache task that, holding the owner's lock, removes its entry's key from the owner's
 * entries map.
 */
package com.obrovan.test;

class CacheRemovalTask extends TaskCache.Task {

    final TaskCache owner;

    CacheRemovalTask(TaskCache owner, TaskCache.Entry entry) {
        super(entry);

        this.owner = owner;
    }

    @Override
    void execute() {
        synchronized (owner.lock) {
            owner.entries.remove(entry.getKey());
        }
    }

}
