package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Withdrawal records from user/queryTakeFeeList; a failed or empty page is handed on as an empty list. */
public class CashRecordPresenterImpl implements CashRecordPresenter {
    private final Context context;
    private CashRecordView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CashRecordPresenterImpl(Context context, CashRecordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void loadRecords(int page, int pageSize, boolean append, CashQuery query) {
        CashQuery body = query != null ? query : new CashQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService().queryCashRecords(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<TakeFeeListResult>(context, false, !append) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(TakeFeeListResult data) {
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getTakeFeeList() != null) {
                            view.onRecordsLoaded(data.getTotal(), data.getTakeFeeList(), append);
                        } else {
                            view.onRecordsLoaded(0, new ArrayList<>(), append);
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
                            view.onRecordsLoaded(0, new ArrayList<>(), append);
                        }
                    }
                });
    }
}
