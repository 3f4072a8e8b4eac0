/*
 * Asks the server for the option-ball lottery groups on an I/O thread, then, back on the main
 * thread, keeps only the groups that hold at least one lottery and hands that list to the view.
 * Errors reach the user as a toast through showMessage, and the subscription's disposable is
 * ignored by onSubscribed.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the lotteries by type (the option-balls list) for the trend picker.
 */
public class TrendMenuPresenter {
    private final Context context;
    private final TrendMenuView view;

    public TrendMenuPresenter(Context context, TrendMenuView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Each call starts a new request. The view gets an empty list when the reply or its types are
     * null.
     */
    public void loadLotteryTypes() {
        ApiClient.getInstance().getService().getOptionBalls(context.getString(StringRes.root_path),
                        RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<OptionBallsResult>(context) {
                    @Override
                    public void onData(OptionBallsResult result) {
                        List<LotteryType> types = new ArrayList<>();
                        if (result != null && result.getTypes() != null) {
                            for (OptionBallType type : result.getTypes()) {
                                // Skips null groups and groups whose lottery list is null or
                                // empty, so the picker shows no group without entries; for
                                // example, groups with 3, 0 and null lotteries leave one group.
                                if (type != null && type.getLotterys() != null && !type.getLotterys().isEmpty()) {
                                    types.add(type);
                                }
                            }
                        }
                        view.showLotteryTypes(types);
                    }

                    // Nothing to undo when the request ends.
                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    }

                    @Override
                    public void showMessage(String msg) {
                        ToastUtils.showToastText(msg, context);
                    }
                });
    }
}
