package com.obrovan.test;

/**
 * A key that goes back to its pool once the map no longer needs it.
 */
interface PoolableKey {
    void release();
}
