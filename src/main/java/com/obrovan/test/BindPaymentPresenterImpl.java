/*
 * Drives the e-wallet binding screen. uploadImage sends the chosen picture and passes its URL to
 * the view, or tells the view to clear the picture when the upload fails. bindPayment submits the
 * request the screen built. The request runs on the io scheduler, is registered in the shared
 * disposables, and reports on the main thread, showing a success toast before onBindSuccess.
 * restoreState has nothing to restore.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Uploads the e-wallet's code picture and binds the account with user/bandingBankInfo. */
public class BindPaymentPresenterImpl extends BasePresenterImpl<BindPaymentView> implements BindPaymentPresenter {
    public BindPaymentPresenterImpl(Context context, BindPaymentView view) {
        super(context, view);
    }

    /** Nothing of this presenter outlives the screen; the screen keeps its own inputs. */
    @Override
    public void restoreState(Bundle savedInstanceState) {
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
                // A failed upload does reach the view here, so the screen can drop the picture and
                // ask for another one.
                if (view != null) {
                    view.onImageCleared();
                }
            }
        });
    }

    @Override
    public void bindPayment(BindCardRequest request) {
        // The request is sent exactly as the screen filled it; unlike bindDigital, no field is
        // defaulted here.
        ApiClient.getInstance().getService().submitAccount(
                        context.getString(StringRes.api_base_url), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BaseResponse>(false, context,
                        disposables, StringRes.request_failed) {
                    @Override
                    public void onData(BaseResponse data) {
                        // The toast is shown even if the view is null; only onBindSuccess depends
                        // on the view still being set.
                        ToastUtils.showRes(StringRes.operation_success, context);
                        if (view != null) {
                            view.onBindSuccess();
                        }
                    }
                });
    }
}
