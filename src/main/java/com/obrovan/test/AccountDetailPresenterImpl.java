package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The money flow from user/queryBalanceDetailList; a failed or empty page is handed on as an empty list. */
public class AccountDetailPresenterImpl implements AccountDetailPresenter {
    private final Context context;
    private AccountDetailView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AccountDetailPresenterImpl(Context context, AccountDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void loadTradeRecords(int page, int pageSize, boolean append, TradeQuery query) {
        TradeQuery body = query != null ? query : new TradeQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService().queryTradeRecords(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BalanceDetails>(context, false, !append) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(BalanceDetails data) {
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getBalanceList() != null) {
                            view.onDataLoaded(data.getTotal(), data.getBalanceList(), append);
                        } else {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                        if (view != null) {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }
                });
    }
}
