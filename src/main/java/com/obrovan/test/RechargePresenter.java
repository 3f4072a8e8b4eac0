/*
 * Loads pages of recharge records for a view and turns every outcome into one setRechargeList
 * call. queryRecharge writes the page and size into the caller's query body, sends it on the io
 * scheduler and handles the result on the main thread; data with a list goes through
 * showRechargeList, while absent data or an error message goes through showEmptyRecharge with
 * total 0. Subscriptions gather in a CompositeDisposable that onDestroy disposes before clearing
 * the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RechargePresenter implements RechargeContract {
    private final Context context;
    private RechargeView view;
    private final CompositeDisposable disposables;

    public RechargePresenter(Context context, @NonNull RechargeView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void queryRecharge(int page, int pageSize, boolean isRefresh, RechargeQueryBody body) {
        // The caller's body is mutated in place and keeps these page and size values after the
        // call.
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService()
                .queryRechargeRecords(context.getString(StringRes.api_header), RequestParams.build(context), body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<RechargeListResponse>(context) {
                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(RechargeListResponse data) {
                        // A response whose list is null is handled like no response: the view gets
                        // total 0 and an empty list.
                        if (data != null && data.getRechargeList() != null) {
                            showRechargeList(data.getTotal(), data.getRechargeList(), isRefresh);
                        } else {
                            showEmptyRecharge(isRefresh);
                        }
                    }

                    @Override
                    public void showMessage(String messag) {
                        if (TextUtils.isEmpty(messag)) {
                            ToastUtils.showResource(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(messag, context);
                        }
                        // Errors also push an empty list with the same isRefresh flag, so the view
                        // receives a result on failure too.
                        showEmptyRecharge(isRefresh);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);

                    }

                });
    }

    private void showRechargeList(int total, List<RechargeRecord> rechargeList, boolean isRefresh) {
        view.setRechargeList(total, rechargeList, isRefresh);
    }

    private void showEmptyRecharge(boolean isRefresh) {
        // A new empty ArrayList each time, paired with total 0.
        view.setRechargeList(0, new ArrayList<RechargeRecord>(), isRefresh);
    }

    @Override
    public void onCreate(Bundle state) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposing first keeps pending request callbacks from reaching the view after it is
        // cleared.
        disposables.dispose();
        view = null;
    }

}
