package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the new fund password to user/setPayPwd; once accepted the app remembers that one is set. */
public class FundPasswordPresenterImpl implements FundPasswordPresenter {
    private final Context context;
    private FundPasswordView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FundPasswordPresenterImpl(Context context, FundPasswordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void setFundPassword(String encryptedPassword) {
        PayPasswordRequest request = new PayPasswordRequest();
        request.setPayPwd(encryptedPassword);
        ApiClient.getInstance().getService().setPayPassword(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(false, context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(BaseResponse data) {
                        AppConfig.hasFundPassword.set(true, context);
                        ToastUtils.showRes(StringRes.operation_success, context);
                        if (view != null) {
                            view.onFundPasswordSet();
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
                    }
                });
    }
}
