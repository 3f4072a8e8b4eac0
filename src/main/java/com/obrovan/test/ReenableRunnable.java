package com.obrovan.test;

import android.view.View;

/**
 * Enables a view again once the debounce delay of its DebouncedClickListener has passed.
 */
class ReenableRunnable implements Runnable {
    final DebouncedClickListener clickListener;
    final View view;

    ReenableRunnable(DebouncedClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
