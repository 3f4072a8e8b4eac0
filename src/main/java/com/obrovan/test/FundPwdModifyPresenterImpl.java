package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the old and the new fund password (encrypted) to user/modifyPassword with type 2, the fund password. */
public class FundPwdModifyPresenterImpl implements FundPwdModifyPresenter {
    private final Context context;
    private FundPwdModifyView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FundPwdModifyPresenterImpl(Context context, FundPwdModifyView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }

    @Override
    public void modifyFundPassword(String encryptedOldPassword, String encryptedNewPassword) {
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setOldPassword(encryptedOldPassword);
        request.setNewPassword(encryptedNewPassword);
        request.setType("2");
        ApiClient.getInstance().getService().modifyPassword(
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
                        ToastUtils.showRes(StringRes.operation_success, context);
                        if (view != null) {
                            view.onFundPasswordModified();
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
