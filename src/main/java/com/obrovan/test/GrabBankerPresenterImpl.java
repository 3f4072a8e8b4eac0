/*
 * Sends a room creation request with the lottery id, deposit amount and bet type, then hands the
 * returned room to the view on the main thread. It keeps its own context and view rather than
 * extending BasePresenterImpl, and it stores no subscriptions.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.banker.BankerRoom;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Opens a banker room (conduct/createLotteryRoom) and hands the created room to the view.
 */
public class GrabBankerPresenterImpl implements GrabBankerPresenter {
    private final Context context;
    private final GrabBankerView view;

    public GrabBankerPresenterImpl(Context context, GrabBankerView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void grabBanker(long lotteryId, double amount, String betType) {
        LotteryRoomCreateRequest request = new LotteryRoomCreateRequest();
        request.setLotteryId(lotteryId);
        request.setMoney(amount);
        request.setBetType(betType);
        // The request uses the root path and the default request parameters, not guest headers.
        ApiClient.getInstance().getService().createLotteryRoom(context.getString(StringRes.root_path),
                        RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BankerRoom>(context) {
                    @Override
                    public void onData(BankerRoom room) {
                        view.onBankerSelected(room);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    // The Disposable is not kept, so nothing in this presenter can cancel the
                    // request.
                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                    // Messages from the observer are shown as a plain toast with this presenter's
                    // context.
                    @Override
                    public void showMessage(String msg) {
                        ToastUtils.showToastText(msg, context);
                    }
                });
    }
}
