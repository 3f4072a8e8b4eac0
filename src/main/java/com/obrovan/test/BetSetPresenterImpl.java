/*
 * Requests the lottery types with their plays once, when onCreate runs, and hands the result to
 * the BetSetView on the main thread.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches lottery/queryLotteryPlayList (the lottery types with their plays) for BetSetActivity.
 */
public class BetSetPresenterImpl extends BasePresenterImpl<BetSetView> implements BetSetPresenter {
    public BetSetPresenterImpl(Context context, BetSetView view) {
        super(context, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The call is subscribed on the io scheduler, and the observer is registered with the
        // presenter's disposables.
        ApiClient.getInstance().getService().queryLotteryPlayList(context.getString(StringRes.root_path),
                        RequestParams.build(context), new PlayListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<LotteryPlayList>(context, disposables, 0) {
                    @Override
                    public void onData(LotteryPlayList data) {
                        if (view != null) {
                            // A null response or a null type list is passed on as an empty list,
                            // so the view always receives a non-null list; when the view is null
                            // the callback is skipped.
                            view.onTypesLoaded(data != null && data.getLotteryTypeList() != null
                                    ? data.getLotteryTypeList() : new ArrayList<>());
                        }
                    }
                });
    }
}
