/*
 * Loads display lists, trend data and option balls for a TrendView2 through ApiClient; each
 * request runs on the RxJava io scheduler and delivers its result on the main thread. Every
 * subscription is added to one CompositeDisposable, so onDestroy disposes all requests started
 * here before it drops the view. The lifecycle hooks other than onDestroy do nothing.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LotteryTrendPresenter implements TrendPresenter {
    /**
     * Used for string resources, request parameters and toasts.
     */
    private final Context context;

    private TrendView2 view;
    private final CompositeDisposable subscriptions;

    private String currentLotteryId;

    public LotteryTrendPresenter(Context context, @NonNull TrendView2 view) {
        this.context = context;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * A null response or an empty list shows the generic failure toast instead of calling the
     * view; a server error shows its own message, or the generic server-error text when that
     * message is empty.
     */
    @Override
    public void loadDisplayList(String lotteryId) {
        DispRequest request = new DispRequest();
        request.setLotteryId(lotteryId);
        ApiClient.getInstance().getService().getDisplayList(context.getString(StringRes.appapi_5), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<DispResponse>(context) {
                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(DispResponse response) {
                        if (response == null || response.getDisps().size() <= 0) {
                            ToastUtils.showToast(StringRes.get_data_fail, context);
                            return;
                        }
                        view.showDisplayList(response.getDisps());
                    }

                    @Override
                    public void showMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showToast(StringRes.servererror, context);
                        } else {
                            ToastUtils.showToastText(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        subscriptions.add(disposable);
                    }
                });
    }

    @Override
    public void loadTrendDetail(String type, String number, String date) {
        TrendRequest request = new TrendRequest();
        request.setLotteryId(type);
        request.setTime(date);
        // Only the lottery id and the date go into the request; number is used after the response
        // arrives, to build the trend table.
        ApiClient.getInstance().getService().getTrendData(context.getString(StringRes.appapi_5), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io()).doOnNext(response -> {
            // Runs on the io thread before observeOn, so building the trend entity from the
            // records stays off the main thread; a response without data or without records passes
            // through unchanged.
            if (response == null || response.getData() == null)
                return;
            com.alpha.origin.entity.trend.TrendResultEntity e = response.getData();
            if (e.getRecords() != null && e.getRecords().size() > 0)
                e.setTrendLotteryPEntity(LotteryTrendBuilder.buildTrendByType(context, number, e.getRecords()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<com.alpha.origin.entity.trend.TrendResultEntity>(context) {
                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(com.alpha.origin.entity.trend.TrendResultEntity entity) {
                        // Called before the checks, so the view learns that loading ended whether
                        // or not the trend could be built.
                        view.onTrendLoaded();
                        if (entity == null || entity.getTrendLotteryPEntity() == null) {
                            ToastUtils.showToast(StringRes.get_data_fail, context);
                            return;
                        }
                        view.showTrend(entity);
                    }

                    @Override
                    public void showMessage(String errorMsg) {
                        // Errors are reported only through the view's failure callback, with no
                        // toast.
                        view.onTrendFailed();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        subscriptions.add(disposable);
                    }
                });
    }

    @Override
    public void loadOptionBalls(String lotteryId) {
        // An empty id would match no entry, so no request is made.
        if (TextUtils.isEmpty(lotteryId))
            return;
        ApiClient.getInstance().getService().getOptionBalls(context.getString(StringRes.appapi_5), RequestParams.build(context))
                .subscribeOn(Schedulers.io()).doOnNext(response -> dispatchOptionBalls(lotteryId, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<OptionBallsResult>(context) {
                    @Override
                    public void showMessage(String errorMsg) {

                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(OptionBallsResult response) {
                        // dispatchOptionBalls has already passed any matching balls to the view
                        // from the io thread inside doOnNext; this call only signals completion.
                        view.onOptionBallsLoaded();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        subscriptions.add(disposable);
                    }
                });

    }

    /**
     * Walks every type and every lottery within it, skipping null or empty groups, and passes on
     * the option balls of each entry whose id equals lotteryId; several matching entries lead to
     * several showOptionBalls calls.
     */
    private void dispatchOptionBalls(String lotteryId, ApiResponse<OptionBallsResult> response) {
        if (response == null || response.getData() == null)
            return;
        OptionBallsResult result = response.getData();
        if (result.getTypes() != null && result.getTypes().size() > 0)
            for (OptionBallType entity : result.getTypes()) {
                if (entity == null || entity.getLotterys() == null || entity.getLotterys().size() <= 0)
                    continue;
                for (OptionBallLottery lotteryEntity : entity.getLotterys()) {
                    if (lotteryId.equals(lotteryEntity.getLotteryId())) {
                        view.showOptionBalls(lotteryEntity.getOptionBalls());
                    }
                }
            }
    }

    @Override
    public void setLotteryId(String lotteryId) {
        this.currentLotteryId = lotteryId;
    }

    @Override
    public void onDestroy() {
        // clear disposes all held subscriptions and leaves the container usable.
        subscriptions.clear();
        view = null;
    }
}
