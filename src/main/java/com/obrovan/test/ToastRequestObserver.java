package com.obrovan.test;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A screen's request: kept in the screen's disposables (cleared when it is destroyed) and a failure
 * shown as a toast, the server's message or, when it gives none, the text of failedRes (0: nothing).
 * The constructors take BaseRequestObserver's flags.
 */
public abstract class ToastRequestObserver<T> extends BaseRequestObserver<T> {
    private final Context context;
    private final CompositeDisposable disposables;
    private final int failedRes;

    public ToastRequestObserver(Context context, CompositeDisposable disposables, int failedRes) {
        super(context);
        this.context = context;
        this.disposables = disposables;
        this.failedRes = failedRes;
    }

    public ToastRequestObserver(boolean cancelable, Context context, CompositeDisposable disposables, int failedRes) {
        super(cancelable, context);
        this.context = context;
        this.disposables = disposables;
        this.failedRes = failedRes;
    }

    public ToastRequestObserver(Context context, boolean quiet, boolean showDialog, CompositeDisposable disposables,
                                int failedRes) {
        super(context, quiet, showDialog);
        this.context = context;
        this.disposables = disposables;
        this.failedRes = failedRes;
    }

    @Override
    public void onSubscribed(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showFailure(msg, failedRes, context);
    }
}
