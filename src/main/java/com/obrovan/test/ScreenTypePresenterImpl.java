package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches a dictionary (sysDict/queryItemList) and hands its entries, unticked, to the filter view. */
public class ScreenTypePresenterImpl implements ScreenTypePresenter {
    private final Context context;
    private ScreenTypeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ScreenTypePresenterImpl(Context context, ScreenTypeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadTypes(String dictName) {
        DictInfo info = new DictInfo();
        info.setDictName(dictName);
        ApiClient.getInstance().getService().getDictList(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<DictResponse>(context, false, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(DictResponse data) {
                        if (view != null) {
                            view.showTypes(data != null && data.getItemList() != null ? data.getItemList() : new ArrayList<>());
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
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
