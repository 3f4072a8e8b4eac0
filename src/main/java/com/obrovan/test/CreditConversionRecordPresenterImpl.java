package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.tg0519.R;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Credit transfers from party/v2/game/queryTransformList. A failed first page shows the empty
 * state; a failed later page hands on an empty page.
 */
public class CreditConversionRecordPresenterImpl implements CreditConversionRecordPresenter {
    private final Context context;
    private CreditConversionRecordView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CreditConversionRecordPresenterImpl(Context context, CreditConversionRecordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadRecords(int page, int pageSize, boolean isLoadMore) {
        GameQuery body = new GameQuery();
        body.setCurrent(page);
        body.setSize(pageSize);
        ApiClient.getInstance().getService().queryTransformList(context.getString(R.string.game_path),
                        RequestParams.buildHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<TransformList>(context, false, !isLoadMore) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(TransformList data) {
                        if (view == null) {
                            return;
                        }
                        if (data != null && data.getList() != null) {
                            view.onDataLoaded(data.getTotal(), data.getList(), isLoadMore);
                        } else {
                            view.onDataLoaded(0, new ArrayList<>(), isLoadMore);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showText(msg, context);
                        }
                        if (view == null) {
                            return;
                        }
                        if (isLoadMore) {
                            view.onDataLoaded(0, new ArrayList<>(), true);
                        } else {
                            view.showEmptyState();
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
