package com.obrovan.test;

/**
 * The shared Disposable2 that holds nothing, so disposing it does nothing.
 */
enum EmptyDisposable implements Disposable2 {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
