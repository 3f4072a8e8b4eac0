package com.obrovan.test;

/**
 * ToastUtils under the name some presenters use.
 */
public final class ToastHelper extends ToastUtils {

    private ToastHelper() {
    }
}
