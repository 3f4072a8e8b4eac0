/*
 * Loads one page of the user's credit transfers for CreditConversionRecordView. Each call zips two
 * requests run on the io scheduler: the accounts list, whose platform names go into the adapter's
 * shared NAMES map, and the transfer page itself. Only the page goes on, on the main thread, to
 * onData or, on failure, to showMessage.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.chess.ChessTransformItem;
import com.alpha.tg0519.R;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Credit transfers from party/v2/game/queryTransformList, their platforms named by the accounts list. A failed
 * first page shows the empty state; a failed later page hands on an empty page.
 */
public class CreditConversionRecordPresenterImpl extends BasePresenterImpl<CreditConversionRecordView>
        implements CreditConversionRecordPresenter {
    public CreditConversionRecordPresenterImpl(Context context, CreditConversionRecordView view) {
        super(context, view);
    }

    @Override
    public void loadRecords(int page, int pageSize, boolean isLoadMore) {
        GameQuery body = new GameQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiService service = ApiClient.getInstance().getService();
        // Both requests go to the path held in the game_path string resource.
        String path = context.getString(R.string.game_path);
        // the records name platforms by code: the accounts list (party/v2/game/queryLotUserAccount) gives their names
        Observable.zip(service.queryLotUserAccount(path, RequestParams.buildHeaders(context), new LotUserAccountRequest()),
                        service.queryTransformList(path, RequestParams.buildHeaders(context), body), (accounts, records) -> {
                            // NAMES is filled before the page is handed on, so rows bound from
                            // this page can already name its platforms; zip needs both replies, so
                            // a failure of either one fails the whole load.
                            if (accounts.getData() != null) {
                                for (ChessTransformItem account : accounts.getData()) {
                                    CreditConversionRecordAdapter.NAMES.put(account.getPlatformCode(), account.getPlatformName());
                                }
                            }
                            return records;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<TransformList>(context, false, !isLoadMore, disposables, 0) {
                    @Override
                    public void onData(TransformList data) {
                        // Without an attached view the reply is dropped.
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getList() != null) {
                            view.onDataLoaded(data.getTotal(), data.getList(), isLoadMore);
                        } else {
                            // A reply without a list counts as an empty page with total 0, which
                            // the fragment takes as the end of the data.
                            view.onDataLoaded(0, new ArrayList<>(), isLoadMore);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        if (view == null) {
                            return;
                        }
                        // An empty later page still lets the fragment clear its loading flag, and
                        // since it has no rows it also stops further scroll loads.
                        if (isLoadMore) {
                            view.onDataLoaded(0, new ArrayList<>(), true);
                        } else {
                            view.showEmptyState();
                        }
                    }
                });
    }
}
