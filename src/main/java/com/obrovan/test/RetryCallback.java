package com.obrovan.test;

/**
 * Single callback invoked to retry an action.
 */
public interface RetryCallback {
    void onRetry();
}
