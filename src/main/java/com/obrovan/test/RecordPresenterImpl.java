package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.borrow.BorrowList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Borrow records (conduct/queryBorrowList) and repay records (conduct/queryRepaymentList). */
public class RecordPresenterImpl implements RecordPresenter {
    private final Context context;
    private RecordListView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RecordPresenterImpl(Context context, RecordListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void loadBorrowRecords(int page, int pageSize, boolean append) {
        load(ApiClient.getInstance().getService().queryBorrowList(
                context.getString(StringRes.api_base_url), RequestParams.build(context), query(page, pageSize)), append);
    }

    @Override
    public void loadReturnRecords(int page, int pageSize, boolean append) {
        load(ApiClient.getInstance().getService().queryRepaymentList(
                context.getString(StringRes.api_base_url), RequestParams.build(context), query(page, pageSize)), append);
    }

    private static PagedQuery query(int page, int pageSize) {
        PagedQuery query = new PagedQuery();
        query.setCurrent(page + 1);
        query.setSize(pageSize);
        return query;
    }

    private void load(Observable<ApiResponse<BorrowList>> request, boolean append) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BorrowList>(context, false, !append) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(BorrowList data) {
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
                            view.onRecordsLoaded(data.getTotal(), data.getRecords(), append);
                        } else {
                            view.updateEmptyState();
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
                        if (view != null) {
                            view.updateEmptyState();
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
