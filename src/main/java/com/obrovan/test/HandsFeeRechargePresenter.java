/*
 * Checks the amount and the four-character password, builds a WithdrawRequest holding the encoded
 * password, sends it on an IO thread and handles the reply on the main thread. The observer is
 * given the CompositeDisposable that onDestroy clears, which ties the request to the presenter's
 * life. On success the new balance is written to AppConfig before the view is asked to show it.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.homepage.HandsfeeResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Hands-fee recharge: sends the amount and the encrypted 4-digit fund password to user/handsfeeRecharge;
 * on success the stored and shown balance take the server's figure and the inputs are cleared.
 */
public class HandsFeeRechargePresenter implements RechargePresenter2 {
    private final Context context;
    private final HandsFeeRechargeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HandsFeeRechargePresenter(Context context, HandsFeeRechargeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Nothing needs setting up here: the context and the view come in through the constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void submitHandsFeeRecharge(String amount, String password) {
        // Bad input returns with no request and no message: an empty amount, an empty password, or
        // a password whose length is not four, such as "123" or "12345". Only the length is
        // checked, so any four characters pass.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(password) || password.length() != 4) {
            return;
        }
        WithdrawRequest request = new WithdrawRequest();
        // The amount goes out as the typed string; it is never parsed to a number here.
        request.setTotalFee(amount);
        request.setPayPwd(TextParseUtils.encode(password));
        // The base URL comes from the api_base_url resource, and the common parameters are rebuilt
        // by RequestParams.build on every call.
        ApiClient.getInstance().getService().handsfeeRecharge(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<HandsfeeResult>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(HandsfeeResult data) {
                        // The balance is stored and shown only when the reply has a body, and it
                        // is formatted with DecimalUtils.format before it is stored.
                        if (data != null) {
                            AppConfig.balance.set(DecimalUtils.format(data.getBalance()), context);
                            view.showBalance();
                        }
                        // The inputs are cleared and the success toast is shown even when the body
                        // is null.
                        view.clearInputs();
                        ToastUtils.showRes(StringRes.request_success, context);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes every subscription added so far but leaves the composite usable, so the
        // presenter could still subscribe again afterwards.
        disposables.clear();
    }
}
