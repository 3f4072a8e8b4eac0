package com.obrovan.test;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A presenter of one view: its requests are kept in disposables, which onDestroy clears before it
 * lets go of the view.
 */
public abstract class BasePresenterImpl<V> {
    protected final Context context;
    protected V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected BasePresenterImpl(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
