/*
 * Sends the encrypted fund password with the parameters from RequestParams.build. The request
 * subscribes on the io scheduler and delivers on the main thread. On success, AppConfig records
 * that a fund password is set, a success toast is shown, and the view is notified if present.
 * request_failed is passed to ToastRequestObserver as its failure text.
 */
package com.obrovan.test;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Sends the new fund password to user/setPayPwd; once accepted the app remembers that one is set. */
public class FundPasswordPresenterImpl extends BasePresenterImpl<FundPasswordView> implements FundPasswordPresenter {
    public FundPasswordPresenterImpl(Context context, FundPasswordView view) {
        super(context, view);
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
                .subscribe(new ToastRequestObserver<BaseResponse>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BaseResponse data) {
                        // The flag is stored first, so it is recorded even when no view remains to
                        // be notified. Later checks of hasFundPassword then see true.
                        AppConfig.hasFundPassword.set(true, context);
                        ToastUtils.showRes(StringRes.operation_success, context);
                        // view may be null here. The flag and toast above still take effect, and
                        // only the callback is skipped.
                        if (view != null) {
                            view.onFundPasswordSet();
                        }
                    }
                });
    }
}
