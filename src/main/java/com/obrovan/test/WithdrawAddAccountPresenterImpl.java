/*
 * Drives the add-withdrawal-account screen in two steps. uploadImage sends the chosen picture
 * through ImageUploader and passes the returned URL to the view. addAccount then submits the
 * filled WithdrawAccount and, on success, shows a toast and tells the view. Both calls are given
 * the presenter's disposables, and each callback checks view for null before using it.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Adds a bank (01) or WeChat (02) withdrawal account: uploads its picture, then user/bandingBankInfo. */
public class WithdrawAddAccountPresenterImpl extends BasePresenterImpl<WithdrawAddAccountView>
        implements WithdrawAddAccountPresenter {
    public WithdrawAddAccountPresenterImpl(Context context, WithdrawAddAccountView view) {
        super(context, view);
    }

    @Override
    public void uploadImage(String path) {
        ImageUploader.upload(context, path, disposables, new ImageUploader.Callback() {
            @Override
            public void onUploaded(String url) {
                if (view != null) {
                    view.onImageUploaded(url);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void addAccount(WithdrawAccount request, String bankName) {
        // A bank name already on the request is kept; bankName only fills it when it is null or
        // empty, e.g. an empty name with bankName "X" is sent as "X".
        if (TextUtils.isEmpty(request.getBankName())) {
            request.setBankName(bankName);
        }
        // The call runs on an io thread and delivers on the main thread, so the toast and the view
        // callback run on the UI thread.
        ApiClient.getInstance().getService().submitAccount(
                        context.getString(StringRes.api_base_url), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BaseResponse>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BaseResponse data) {
                        ToastUtils.showRes(StringRes.operation_success, context);
                        if (view != null) {
                            view.onAccountAdded();
                        }
                    }
                });
    }
}
