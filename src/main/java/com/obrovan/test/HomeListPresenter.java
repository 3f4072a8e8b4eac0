/*
 * Loads two short lists for the home screen through the shared API service and hands them to its
 * HomeListView. Each load builds a ListRequest (a type code, page 0, size 5) and runs the call on
 * the IO scheduler. Results are delivered on the main thread, and the subscription is recorded in
 * a CompositeDisposable that onDestroy clears. Null, empty or failed responses show a toast and
 * still push an empty list, so the view always receives a list.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HomeListPresenter implements HomeListContract {
    private final Context context;

    private HomeListView view;

    /**
     * Holds the Disposable of every request. onDestroy clears it so that pending calls stop
     * delivering to the view.
     */
    private CompositeDisposable subscriptions;

    public HomeListPresenter(Context context, @NonNull HomeListView mainView) {
        this.context = context;
        this.view = mainView;
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void loadHotList() {
        // Page 0 with 5 rows. Only the type code differs between the two loaders: "01" here and
        // "03" in loadOtherList.
        ListRequest requestModel = new ListRequest();
        requestModel.setType("01");
        requestModel.setCurrent(0);
        requestModel.setSize(5);

        ApiClient.getInstance().getService().queryList(
                context.getString(R.string.root_path),
                ApiParams.build(context),
                requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<ListResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Added on subscribe, before any result arrives, so that onDestroy can
                        // cancel a call that is still in flight.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(ListResponse response) {
                        // A null response, a null list and a zero-length list are all treated as
                        // no data.
                        if (response != null && response.getList() != null && response.getList().size() > 0) {
                            view.showHotList(response.getList());
                        } else {
                            ToastHelper.showRes(R.string.no_data_respond, context);
                            view.showHotList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void showMessage(String message) {
                        // A null or empty message falls back to the generic network error string.
                        if (TextUtils.isEmpty(message)) {
                            ToastHelper.showRes(R.string.network_error, context);
                        } else {
                            ToastHelper.showText(message, context);
                        }
                        // On failure the view gets an empty list, replacing any rows it showed
                        // before.
                        view.showHotList(new ArrayList<>());
                    }
                });
    }

    @Override
    public void loadOtherList() {
        ListRequest requestModel = new ListRequest();
        requestModel.setType("03");
        requestModel.setCurrent(0);
        requestModel.setSize(5);

        ApiClient.getInstance().getService().queryList(
                context.getString(R.string.root_path),
                ApiParams.build(context),
                requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<ListResponse>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        subscriptions.add(d);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(ListResponse response) {
                        // Same no-data rule as loadHotList, but the result goes to showOtherList.
                        if (response != null && response.getList() != null && response.getList().size() > 0) {
                            view.showOtherList(response.getList());
                        } else {
                            ToastHelper.showRes(R.string.no_data_respond, context);
                            view.showOtherList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void showMessage(String message) {
                        if (TextUtils.isEmpty(message)) {
                            ToastHelper.showRes(R.string.network_error, context);
                        } else {
                            ToastHelper.showText(message, context);
                        }
                        // As in loadHotList, a failure clears this list in the view.
                        view.showOtherList(new ArrayList<>());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes the tracked requests but leaves the container usable, so a load started
        // afterwards is still tracked.
        subscriptions.clear();
    }
}
