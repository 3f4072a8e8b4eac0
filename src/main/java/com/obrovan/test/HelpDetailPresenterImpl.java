package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Fetches one article (cms/queryAdvisoryEssayById) and hands it to the screen. */
public class HelpDetailPresenterImpl implements HelpDetailPresenter {
    private final Context context;
    private HelpCenterListener view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public HelpDetailPresenterImpl(Context context, @NonNull HelpCenterListener view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void loadDetail(String id) {
        AdvisoryRequest request = new AdvisoryRequest();
        request.setId(id);
        ApiClient.getInstance().getService()
                .queryAdvisoryEssayById(context.getString(StringRes.root_path), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<HelpCenterArticle>(context) {
                    @Override
                    public void onData(HelpCenterArticle data) {
                        if (view != null && data != null) {
                            view.onHelpCenterSelected(data);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
