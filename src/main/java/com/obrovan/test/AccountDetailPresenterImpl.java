/*
 * Fetches one page of the user's money flow and passes it to AccountDetailView. loadTradeRecords
 * puts page and size into the filter body and calls the service on an IO thread. The result is
 * received on the main thread through a ToastRequestObserver tied to the shared disposables. Both
 * a data result and a reported message end in onDataLoaded, so the view hears back on either path.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The money flow from user/queryBalanceDetailList; a failed or empty page is handed on as an empty list. */
public class AccountDetailPresenterImpl extends BasePresenterImpl<AccountDetailView> implements AccountDetailPresenter {
    public AccountDetailPresenterImpl(Context context, AccountDetailView view) {
        super(context, view);
    }

    @Override
    public void loadTradeRecords(int page, int pageSize, boolean append, TradeQuery query) {
        // A passed query is changed in place, so the caller's object keeps the page and size of
        // the last call; a null query becomes an empty filter.
        TradeQuery body = query != null ? query : new TradeQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        // The observer receives !append, so a first-page load and a load-more pass opposite
        // values.
        ApiClient.getInstance().getService().queryTradeRecords(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BalanceDetails>(context, false, !append,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BalanceDetails data) {
                        if (view == null) {
                            return;
                        }
                        // A missing body or list is reported as total 0 with no rows, so a
                        // load-more adds nothing.
                        if (data != null && data.getBalanceList() != null) {
                            view.onDataLoaded(data.getTotal(), data.getBalanceList(), append);
                        } else {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // After the base class shows the message, an empty page is reported so the
                        // view is still told the request ended.
                        super.showMessage(msg);
                        if (view != null) {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }
                });
    }
}
