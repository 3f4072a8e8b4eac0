/*
 * Requests the lottery rule list when onCreate is called and ignores the saved state. The rules
 * are shown on the main thread. The request uses the root path and the default request parameters,
 * not guest headers.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches lottery/queryLotteryTypeRuleList and hands the rules to the view.
 */
public class GameRulePresenterImpl extends BasePresenterImpl<GameRuleView> implements GameRulePresenter {
    public GameRulePresenterImpl(Context context, GameRuleView view) {
        super(context, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApiClient.getInstance().getService().queryLotteryTypeRuleList(context.getString(StringRes.root_path),
                        RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<LotteryRuleResponse>(context, disposables, 0) {
                    @Override
                    public void onData(LotteryRuleResponse data) {
                        // If the view is gone the reply is dropped. A null reply or null rule list
                        // shows as an empty list, so the screen always gets a list.
                        if (view != null) {
                            view.showRules(data != null && data.getLotteryTypeRuleList() != null
                                    ? data.getLotteryTypeRuleList() : new ArrayList<>());
                        }
                    }
                });
    }
}
