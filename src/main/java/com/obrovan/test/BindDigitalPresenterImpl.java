/*
 * Runs the digital-address binding requests for a BindDigitalView: sendCode asks for an SMS code
 * for the stored phone number, confirmCode checks the entered code, uploadImage sends a picture
 * and returns its URL, and bindDigital submits the account. Each request runs on the io scheduler
 * and reports on the main thread through the inner Observer, which registers it in the shared
 * disposables and shows a toast when it fails. Success callbacks call the view only when it is not
 * null. No order between the calls is enforced here.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends an SMS code to the user's bound phone (SMS type 3, digital address binding), checks it with
 * user/verifyDigiccy, uploads the address QR picture and binds the address (type 03) with
 * user/bandingBankInfo.
 */
public class BindDigitalPresenterImpl extends BasePresenterImpl<BindDigitalView> implements BindDigitalPresenter {
    static final String SMS_TYPE_BIND_DIGITAL = "3";

    public BindDigitalPresenterImpl(Context context, BindDigitalView view) {
        super(context, view);
    }

    @Override
    public void sendCode() {
        SmsRequest request = new SmsRequest();
        // The number comes from the stored AppConfig value, not from anything the user types in
        // this step.
        request.setPhoneNumber(AppConfig.phoneNumber.get(context));
        request.setSmsType(SMS_TYPE_BIND_DIGITAL);
        ApiClient.getInstance().getService().sendSmsYunXinPhone(
                        context.getString(StringRes.api_base_url), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        if (view != null) {
                            view.onCodeSent();
                        }
                    }
                });
    }

    @Override
    public void confirmCode(String code) {
        VerifyDigiccyRequest request = new VerifyDigiccyRequest();
        request.setPhoneNumber(AppConfig.phoneNumber.get(context));
        // The code is sent as given; no emptiness or format check happens on this side.
        request.setCode(code);
        ApiClient.getInstance().getService().verifyDigiccy(
                        context.getString(StringRes.api_base_url), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        if (view != null) {
                            // Only a successful check opens the binding screen; a failure ends in
                            // the Observer's toast, and the view is not called.
                            view.openBindActivity();
                        }
                    }
                });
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

            // A failed upload makes no view call, so the screen gets no signal to reset its
            // picture.
            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void bindDigital(BindCardRequest request, String bankName) {
        // bankName is only a fallback, and the request is changed in place. For example, a request
        // with an empty bank name and bankName "A" is sent with "A", while a request that already
        // names a bank keeps its own.
        if (TextUtils.isEmpty(request.getBankName())) {
            request.setBankName(bankName);
        }
        ApiClient.getInstance().getService().submitAccount(
                        context.getString(StringRes.api_base_url), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        // The success toast is shown before the view is checked, so it appears
                        // even when the view is already null.
                        ToastUtils.showRes(StringRes.operation_success, context);
                        if (view != null) {
                            view.onBindSuccess();
                        }
                    }
                });
    }

    /** A request of this presenter: kept for disposal, errors shown as a toast. */
    private abstract class Observer<T> extends ToastRequestObserver<T> {
        /**
         * Every request of this presenter shares these settings: false as the first flag, the
         * presenter's context, its disposables for cleanup, and request_failed as the failure
         * text.
         */
        Observer() {
            super(false, context, disposables, StringRes.request_failed);
        }
    }
}
