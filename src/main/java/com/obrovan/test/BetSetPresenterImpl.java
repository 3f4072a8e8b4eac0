package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches lottery/queryLotteryPlayList (the lottery types with their plays) for BetSetActivity.
 */
public class BetSetPresenterImpl implements BetSetPresenter {
    private final Context context;
    private BetSetView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BetSetPresenterImpl(Context context, BetSetView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApiClient.getInstance().getService().queryLotteryPlayList(context.getString(StringRes.root_path),
                        RequestParams.build(context), new PlayListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<LotteryPlayList>(context) {
                    @Override
                    public void onData(LotteryPlayList data) {
                        if (view != null) {
                            view.onTypesLoaded(data != null && data.getLotteryTypeList() != null
                                    ? data.getLotteryTypeList() : new ArrayList<>());
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String msg) {
                        ToastUtils.showToastText(msg, context);
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
