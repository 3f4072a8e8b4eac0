/*
 * Sends three network requests for an account screen through the shared API service: homepage info
 * looked up by bank number, the bank list, and an account submission. Each call passes the app key
 * string and RequestParams built from the context. It runs on the IO scheduler and delivers its
 * result on the Android main thread to an anonymous BaseRequestObserver, which updates the view or
 * shows a toast. Every subscription goes into one CompositeDisposable, and onDestroy disposes it
 * before dropping the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.HomepageInfo;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AccountPresenter implements IAccountPresenter {
    private final Context context;
    private IAccountView view;
    /**
     * Holds the Disposable of each request so onDestroy can cancel them all at once; once
     * disposed, it also disposes anything added later.
     */
    private final CompositeDisposable disposables;

    public AccountPresenter(Context context, @NonNull IAccountView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    /**
     * The lifecycle hooks before onDestroy do nothing; requests start only when one of the query
     * methods is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void queryHomepage(String event) {
        // The event string is sent as the bank number of the request.
        BankNoRequest req = new BankNoRequest();
        req.setBankNo(event);
        ApiClient.getInstance().getService().getHomepageInfo(this.context.getString(StringRes.app_key), RequestParams.build(this.context), req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<HomepageInfo>(this.context) {
            @Override
            public void onData(HomepageInfo homepageInfo) {
                // A null result is replaced with an empty HomepageInfo, so the view always
                // receives a non-null object.
                if (homepageInfo != null) {
                    AccountPresenter.this.view.showHomepageInfo(homepageInfo);
                } else {
                    AccountPresenter.this.view.showHomepageInfo(new HomepageInfo());
                }
            }

            // Messages routed here are dropped for this request; its user-visible errors come from
            // onServerError.
            @Override
            public void showMessage(String message) {
            }

            @Override
            public void onSubscribed(Disposable d) {
                AccountPresenter.this.disposables.add(d);
            }

            @Override
            public void onServerError(int errCode, String errMsg) {
                // code 228 is passed to the view instead of being shown as a toast
                if (228 == errCode) {
                    AccountPresenter.this.view.showBankError(true);
                } else if (TextUtils.isEmpty(errMsg)) {
                    ToastUtils.showRes(StringRes.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showText(errMsg, AccountPresenter.this.context);
                }
            }

            @Override
            public void onRequestFinished() {
            }
        });
    }

    @Override
    public void loadBankList() {
        ApiClient.getInstance().getService().getBankList(this.context.getString(StringRes.app_key), RequestParams.build(this.context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<AccountInfo>(this.context) {
            @Override
            public void onData(AccountInfo model) {
                if (model != null) {
                    // A missing config becomes "0", so the flag passed to the view is true only
                    // when the server sends exactly "1"; for example, null becomes "0" and gives
                    // false.
                    if (TextUtils.isEmpty(model.getAccountMsgConfig())) {
                        model.setAccountMsgConfig("0");
                    }
                    AccountPresenter.this.view.showBankList(model.getInternatBankList(), "1".equals(model.getAccountMsgConfig()));
                    return;
                }
                // Reached only when the model is null; the view is not updated.
                ToastUtils.showRes(StringRes.data_empty, AccountPresenter.this.context);
            }

            @Override
            public void showMessage(String message) {
                // Falls back to the generic failure string when the message is null or empty.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showRes(StringRes.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showText(message, AccountPresenter.this.context);
                }
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void onSubscribed(Disposable d) {
                AccountPresenter.this.disposables.add(d);
            }
        });
    }

    /**
     * The request is final so the observer can read its account name once the call succeeds.
     */
    @Override
    public void fetchAccount(final AccountRequest request) {
        ApiClient.getInstance().getService().submitAccount(this.context.getString(StringRes.app_key), RequestParams.build(this.context), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRequestObserver<BaseResponse>(this.context) {
            @Override
            public void onData(BaseResponse model) {
                ToastUtils.showRes(StringRes.operation_success, AccountPresenter.this.context);
                // The name is stored only when none is saved yet, so the first successful
                // submission wins and later ones leave it unchanged.
                if (TextUtils.isEmpty(AppConfig.accountName.get(AccountPresenter.this.context))) {
                    AppConfig.accountName.put(request.getAccountName(), AccountPresenter.this.context);
                }
                AccountPresenter.this.view.onAccountSaved();
            }

            @Override
            public void showMessage(String message) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showRes(StringRes.request_failed, AccountPresenter.this.context);
                } else {
                    ToastUtils.showText(message, AccountPresenter.this.context);
                }
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void onSubscribed(Disposable d) {
                AccountPresenter.this.disposables.add(d);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any requests still running; the view is nulled next, so the presenter must not
        // be used after this call.
        this.disposables.dispose();
        this.view = null;
    }
}
