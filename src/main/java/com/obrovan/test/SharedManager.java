/*
 * Lazy BaseManager singleton: the nested holder class creates the instance when getInstance first
 * runs.
 */
package com.obrovan.test;

public class SharedManager extends BaseManager {

    private static class SingletonHolder {
        private static final SharedManager INSTANCE = new SharedManager();
    }

    private SharedManager() {
    }

    public static SharedManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
