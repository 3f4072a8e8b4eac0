package com.obrovan.test;

import android.os.Bundle;

/**
 * Lifecycle calls a screen forwards to its presenter; each does nothing unless overridden.
 */
public interface BasePresenter {
    default void onCreate(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
