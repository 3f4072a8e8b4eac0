/*
 * Requests one page of withdrawal records and hands the result to CashRecordView on the main
 * thread. The query from the filter drawer is reused as the request body, so its page and size are
 * overwritten in place. The network call runs on the io scheduler and is tracked in the shared
 * disposables. The append flag passes through unchanged to the view, which decides whether the
 * page replaces or extends the list.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Withdrawal records from user/queryTakeFeeList; a failed or empty page is handed on as an empty list. */
public class CashRecordPresenterImpl extends BasePresenterImpl<CashRecordView> implements CashRecordPresenter {
    public CashRecordPresenterImpl(Context context, CashRecordView view) {
        super(context, view);
    }

    @Override
    public void loadRecords(int page, int pageSize, boolean append, CashQuery query) {
        // A null query means no filter, and a fresh CashQuery with only page and size is sent. A
        // passed query is changed in place, not copied.
        CashQuery body = query != null ? query : new CashQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService().queryCashRecords(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<TakeFeeListResult>(context, false, !append,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(TakeFeeListResult data) {
                        if (view == null) {
                            return;
                        }
                        // A reply without a list still reaches the view as total 0 with an empty
                        // list, so the list gets an answer for this page.
                        if (data != null && data.getTakeFeeList() != null) {
                            view.onRecordsLoaded(data.getTotal(), data.getTakeFeeList(), append);
                        } else {
                            view.onRecordsLoaded(0, new ArrayList<>(), append);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        // Runs after the parent's handling of the message and reports an empty
                        // page with the same append flag, so the list is answered on failure too.
                        if (view != null) {
                            view.onRecordsLoaded(0, new ArrayList<>(), append);
                        }
                    }
                });
    }
}
