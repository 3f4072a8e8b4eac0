/*
 * Drives a lottery home screen through a chain of network requests: the lottery list, then the
 * selected lottery's bet plans, then its bet records. Each request runs on the io scheduler,
 * delivers on the main thread and is tracked in one CompositeDisposable, which onDestroy disposes.
 * A list load selects index 0 and starts the plan fetch, and the plan fetch stores its first plan
 * id and requests the records. setType moves the selection and restarts the chain at the plan
 * step. State shared between calls is the cached list, the selected index, the current plan id and
 * the record request's flag and handle.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.betting.BetRecord;
import com.alpha.origin.entity.lottery.LotteryItem;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LotteryHomePresenter implements LotteryOrderView {
    /**
     * Holds every subscription made here, so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposables;
    private final Context context;
    /**
     * Marks a bet-record request in flight. It is set before subscribing and cleared only in
     * onRequestFinished.
     */
    private boolean requesting;
    /**
     * Handle of the latest bet-record subscription, kept so a newer record request can remove and
     * dispose it.
     */
    private Disposable recordDisposable;
    /**
     * Plan id used by setTitle. It is set from the first plan a plan fetch returns or by
     * showError, and setType sets it to an empty string.
     */
    private String betplanId;
    /**
     * -1 until a non-empty lottery list arrives, then 0; setType may store any value, and getType
     * returns it unchanged.
     */
    private int selectedIndex = -1;
    /**
     * Null until a successful load or a call to getLotteries; after either it is non-null but may
     * be empty.
     */
    private List<LotteryItem> lotteries;
    private LotteryHomeView view;


    public LotteryHomePresenter(Context context, LotteryHomeView view) {
        this.context = context;
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLoading(false);
    }

    /**
     * 获取彩种类型
     */
    @Override
    public void setLoading(boolean visiable) {
        // Each call reloads the list and, on success, resets the selection to index 0 and
        // refetches plans, whatever was selected before.
        ApiClient.getInstance().getApi().getLotteries(context.getString(StringRes.api_key),
                        RequestParams.create(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<LotteryItem>>(context) {
                    @Override
                    public void onData(List<LotteryItem> data) {
                        // A null list does nothing; an empty one shows the no-data toast and keeps
                        // the old list and selection.
                        if (data != null) {
                            if (data.size() > 0) {
                                lotteries = data;
                                selectedIndex = 0;
                                view.showLotteryName(lotteries.get(selectedIndex).getLotteryName());
                                fetchPlanList(lotteries.get(selectedIndex).getLotteryId());
                                // The picker opens only after lotteries holds the new non-empty
                                // list.
                                if (visiable) {
                                    view.showLotteryPicker();
                                }
                            } else {
                                ToastUtils.showRes(StringRes.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * Requests bet records for a lottery type and plan id. A call made while another is in flight
     * cancels the earlier one.
     */
    @Override
    public void showMessage(String type, String id) {
        // 当前正在请求，取消上一次请求
        if (requesting && recordDisposable != null) {
            // CompositeDisposable.remove also disposes the handle, so the older request's
            // callbacks no longer run.
            disposables.remove(recordDisposable);
        }
        requesting = true;
        BetPlanRequest request = new BetPlanRequest();
        request.setLotteryId(type);
        request.setLotteryBetplanId(id);
        ApiClient.getInstance().getApi()
                .getBetRecords(context.getString(StringRes.api_key),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<BetRecord>>(false, context) {
                    @Override
                    public void onData(List<BetRecord> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                view.showBetRecords(data);
                            } else {
                                ToastUtils.showRes(StringRes.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Stored at subscription time so a later call can cancel exactly this
                        // request.
                        recordDisposable = disposable;
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String message) {
                        // On failure, an empty list replaces the records shown, before the toast.
                        view.showBetRecords(new ArrayList<>());
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        requesting = false;
                    }
                });
    }

    @Override
    public void setTitle(String type) {
        // Reuses the stored plan id with the given type. That id is null before any plan load and
        // empty after setType until the new plans arrive.
        showMessage(type, betplanId);
    }

    @Override
    public void showError(String message) {
        // Only stores the argument as the plan id for later setTitle calls; nothing is shown.
        this.betplanId = message;
    }

    @Override
    public void clearOrders() {
        // Reloads when the list is null or empty, including the empty list getLotteries may have
        // created; setLoading(true) then opens the picker once data arrives.
        if (lotteries != null && lotteries.size() > 0) {
            view.showLotteryPicker();
        } else {
            setLoading(true);
        }
    }

    @Override
    public List<LotteryItem> getLotteries() {
        if (lotteries == null) {
            // Created lazily and kept in the field, so later calls return the same list until a
            // load replaces it.
            lotteries = new ArrayList<>();
        }
        return lotteries;
    }

    @Override
    public void setType(int type) {
        selectedIndex = type;
        // An out-of-range index is still stored but starts no fetch, and getType reports it as is.
        if (lotteries != null && lotteries.size() > selectedIndex) {
            fetchPlanList(lotteries.get(selectedIndex).getLotteryId());
            // Cleared after the fetch starts; the plan response, delivered later on the main
            // thread, assigns the new first plan id.
            betplanId = "";
        }
    }

    /**
     * Loads the plans for one lottery id and shows them; a non-empty result chains into the record
     * request using the first plan's id.
     */
    private void fetchPlanList(String type) {
        LotteryIdRequest request = new LotteryIdRequest();
        request.setLotteryId(type);
        ApiClient.getInstance().getApi()
                .getBetPlans(context.getString(StringRes.api_key),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<LotteryPlan>>(context) {
                    @Override
                    public void onData(List<LotteryPlan> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                view.showBetPlans(data);
                                betplanId = data.get(0).getLotteryBetplanId();
                                // The qualifier is needed because the observer's own showMessage
                                // hides the outer method of that name; this calls the two-argument
                                // record request.
                                LotteryHomePresenter.this.showMessage(type, betplanId);
                            } else {
                                ToastUtils.showRes(StringRes.no_data, context);
                            }
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showRes(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(message, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    @Override
    public int getType() {
        return selectedIndex;
    }

    @Override
    public void onDestroy() {
        // Cancels every tracked request and drops the view, so disposed callbacks cannot touch it.
        disposables.dispose();
        view = null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


}
