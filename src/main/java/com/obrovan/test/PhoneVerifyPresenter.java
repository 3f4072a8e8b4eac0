/*
 * Presenter for phone verification and password reset: each call builds a request object and sends
 * it through the shared ApiClient API with a key string and context-derived parameters. The call
 * runs on the IO scheduler, and its results are delivered on the Android main thread. Each
 * subscription is added to one CompositeDisposable, so onDestroy cancels pending requests before
 * it drops the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PhoneVerifyPresenter implements PhoneVerifyContract {
    private PhoneVerifyView view;
    private final Context context;
    /**
     * Holds the disposable of every request started by this presenter, so they can be cancelled
     * together.
     */
    private CompositeDisposable disposables;

    public PhoneVerifyPresenter(Context context,
                                PhoneVerifyView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void sendSmsCode(String userId, String phoneNumber, String areaCode) {
        SmsRequest request = new SmsRequest();
        request.setPhoneNumber(phoneNumber);
        // type and smsType are the same constant strings on every call; only the phone number,
        // user id and area code vary.
        request.setType("7");
        request.setSmsType("1");
        request.setUserId(userId);
        request.setAreaCode(areaCode);

        // subscribeOn moves the network call onto the IO pool, and observeOn posts every callback
        // to the main thread, so the view and toast calls run there.
        ApiClient.getInstance()
                .getApi()
                .requestSmsCode(
                        context.getString(StringIds.requestKey),
                        RequestParams.fromContext(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {
                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(BaseResponse data) {
                        view.onSmsCodeSent();
                    }

                    @Override
                    public void showMessage(String errorMsg) {
                        // TextUtils.isEmpty treats null as empty, so a missing server message
                        // falls back to the generic failure string.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showRes(StringIds.requestFailed, context);
                        } else {
                            ToastUtils.showText(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the disposable is what lets onDestroy cancel this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request but leaves the container usable, unlike dispose,
        // which would also dispose anything added later.
        disposables.clear();
        view = null;
    }

    @Override
    public void resetPassword(String phoneNum, String newPassword, String confirmPassword, String phoneCode, String userCode) {

        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setPhoneNum(phoneNum);
        // The new and the confirmation password are both sent as given; no comparison is made
        // here.
        request.setNewLoginPwd(newPassword);
        request.setVerifyLoginPwd(confirmPassword);
        request.setPhoneCode(phoneCode);
        request.setUserCode(userCode);

        ApiClient.getInstance()
                .getApi()
                .resetPassword(
                        context.getString(StringIds.requestKey),
                        RequestParams.fromContext(context),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {
                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(BaseResponse data) {
                        // view is null after onDestroy; the check then skips both the toast and
                        // the view callback.
                        if (view != null) {
                            ToastUtils.showRes(StringIds.passwordResetSuccess, context);
                            view.onPasswordReset();
                        }
                    }

                    @Override
                    public void showMessage(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showRes(StringIds.requestFailed, context);
                        } else {
                            ToastUtils.showText(errorMsg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
