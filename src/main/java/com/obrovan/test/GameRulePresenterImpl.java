package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches lottery/queryLotteryTypeRuleList and hands the rules to the view.
 */
public class GameRulePresenterImpl implements GameRulePresenter {
    private final Context context;
    private GameRuleView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GameRulePresenterImpl(Context context, GameRuleView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApiClient.getInstance().getService().queryLotteryTypeRuleList(context.getString(StringRes.root_path),
                        RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<LotteryRuleResponse>(context) {
                    @Override
                    public void onData(LotteryRuleResponse data) {
                        if (view != null) {
                            view.showRules(data != null && data.getLotteryTypeRuleList() != null
                                    ? data.getLotteryTypeRuleList() : new ArrayList<>());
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
