/*
 * Extends BasePresenter with two callbacks: a refresh request and a new title string.
 */
package com.obrovan.test;

public interface PageCallback extends BasePresenter {
    void onRefresh();

    void onTitleChanged(String title);
}
