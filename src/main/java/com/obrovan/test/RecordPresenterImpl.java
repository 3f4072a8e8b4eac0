/*
 * Loads borrow records and repay records through the same path. Each public load method builds a
 * one-based PagedQuery, picks its endpoint, and hands the Observable to load. load runs the
 * request on the IO scheduler and delivers the reply on the main thread, where records go to the
 * view. An empty or failed reply asks the view to show its empty state instead.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import com.alpha.origin.entity.borrow.BorrowList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Borrow records (conduct/queryBorrowList) and repay records (conduct/queryRepaymentList). */
public class RecordPresenterImpl extends BasePresenterImpl<RecordListView> implements RecordPresenter {
    public RecordPresenterImpl(Context context, RecordListView view) {
        super(context, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void loadBorrowRecords(int page, int pageSize, boolean append) {
        // context and disposables are fields of BasePresenterImpl; the base URL and the common
        // parameters are rebuilt on every call.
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
        // Callers count pages from 0 and the query counts from 1, so page 0 with size 20 is sent
        // as current 1, size 20.
        query.setCurrent(page + 1);
        query.setSize(pageSize);
        return query;
    }

    private void load(Observable<ApiResponse<BorrowList>> request, boolean append) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BorrowList>(context, false, !append,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BorrowList data) {
                        // Replies can arrive after the view reference is gone, so nothing is shown
                        // when there is no view.
                        if (view == null) {
                            return;
                        }
                        // A null body, a null list and an empty list all go to updateEmptyState,
                        // and only a list with at least one record reaches onRecordsLoaded.
                        if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
                            view.onRecordsLoaded(data.getTotal(), data.getRecords(), append);
                        } else {
                            view.updateEmptyState();
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // The base class shows the failure message first; then the view is asked
                        // to show its empty state so the list does not look stuck.
                        super.showMessage(msg);
                        if (view != null) {
                            view.updateEmptyState();
                        }
                    }
                });
    }
}
