/*
 * Sends the encrypted old and new fund passwords with the parameters from RequestParams.build. The
 * request subscribes on the io scheduler and delivers on the main thread. A successful reply only
 * toasts success and notifies the view if one is present. request_failed is passed to
 * ToastRequestObserver as its failure text.
 */
package com.obrovan.test;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the old and the new fund password (encrypted) to user/modifyPassword with type 2, the fund password. */
public class FundPwdModifyPresenterImpl extends BasePresenterImpl<FundPwdModifyView> implements FundPwdModifyPresenter {
    public FundPwdModifyPresenterImpl(Context context, FundPwdModifyView view) {
        super(context, view);
    }

    @Override
    public void modifyFundPassword(String encryptedOldPassword, String encryptedNewPassword) {
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setOldPassword(encryptedOldPassword);
        request.setNewPassword(encryptedNewPassword);
        // The type travels as the string "2", not a number.
        request.setType("2");
        ApiClient.getInstance().getService().modifyPassword(
                        context.getString(StringRes.api_base_url),
                        RequestParams.build(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BaseResponse>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BaseResponse data) {
                        // Unlike setting a fund password, success here changes no AppConfig state.
                        ToastUtils.showRes(StringRes.operation_success, context);
                        // Without a view, the toast still shows and only the callback is skipped.
                        if (view != null) {
                            view.onFundPasswordModified();
                        }
                    }
                });
    }
}
