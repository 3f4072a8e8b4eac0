/*
 * Drives login as a chain of round trips with the view. A button handler checks the view's
 * validity answers and asks the view to build a LoginRequest. The view hands that request back
 * through requestLogin, submitLogin or login(request), and the reply handler either routes to the
 * SMS screen or stores the session. Every request's Disposable goes into the shared disposables
 * set, which onDestroy clears while the view reference stays. Each view step is called under all
 * of its names in a fixed order, so a screen that overrides only one name still receives the step.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Login for the three login screens: user/login with the form's request, then either the SMS
 * step (the reply has phoneVerify set) or the saved session and a LoginEvent. The SMS step sends
 * its code through user/smsYunXinPhone. A screen that subscribes to LoginEvent on the EventBus
 * learns of the login from the event; any other screen is told through onLoginSuccess.
 */
public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {
    /** SMS type of the login verification code. */
    private static final String SMS_TYPE_LOGIN = "3";

    public LoginPresenterImpl(Context context, LoginView view) {
        super(context, view);
    }

    /**
     * Reads only the saved session through UserSession and ignores the bundle, so nothing from a
     * restored screen is reloaded here; a logged-out user gets no view call at all.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // An already logged-in user goes straight on.
        if (UserSession.isLoggedIn(context)) {
            view.navigateToMain();
        }
    }

    /** Keeps the view: only the requests are dropped. */
    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void onLoginClick() {
        // Both checks must pass, and with the interface defaults both return true, so a screen
        // that overrides neither check submits on every click; onLoginSubmit and performLogin are
        // two names of one step and are called in that order.
        if (view.isFormValid() && view.isInputValid()) {
            view.onLoginSubmit();
            view.performLogin();
        }
    }

    @Override
    public void login() {
        // The SMS screen follows the same pattern: with the default isPhoneFilled, the request is
        // asked for on every click.
        if (view.isPhoneFilled()) {
            view.onLoginRequest();
        }
    }

    @Override
    public void requestLogin(LoginRequest request) {
        // Both aliases end in login(request), so any change to the call itself belongs only there.
        login(request);
    }

    @Override
    public void submitLogin(LoginRequest request) {
        login(request);
    }

    @Override
    public void login(LoginRequest request) {
        // Uses guest headers because no session exists yet; the call runs on the io scheduler, and
        // every callback below runs on the main thread, where the view may be touched.
        ApiClient.getInstance().getService()
                .login(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<LoginResult>(context) {
                    @Override
                    public void onData(LoginResult data) {
                        onLoginReply(data);
                    }

                    @Override
                    public void onRequestFinished() {
                        requestFinished();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // errorCode is the numeric server code as text; both this callback and
                        // onRequestFinished call requestFinished, so the view's loading steps may
                        // run twice for one request and must tolerate repeats.
                        view.showError(msg, String.valueOf(code));
                        requestFinished();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Adding the subscription lets onDestroy cancel a login that is still in
                        // flight.
                        disposables.add(disposable);
                    }

                    /** Called for a refusal or a failed request: the captcha used must be solved again. */
                    @Override
                    public void showMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg, context);
                        }
                        // The captcha is reset even when msg is empty and no toast is shown.
                        view.onCaptchaReset();
                    }
                });
    }

    private void requestFinished() {
        view.onDataLoaded();
        view.dismissLoading();
    }

    private void onLoginReply(LoginResult data) {
        // A null reply is dropped: no session is saved, no event is posted and no navigation
        // happens.
        if (data == null) {
            return;
        }
        // The SMS branch returns before anything is saved, because this reply carries no token;
        // the verify screen's later login(request), with phoneCode set, comes back through here
        // with phoneVerify false.
        if (data.isPhoneVerify()) {
            view.onVerifyRequired(data.getPhoneNumber(), data.getTargetId());
            view.navigateToVerify(data.getPhoneNumber(), data.getTargetId());
            return;
        }
        // The session is stored before the event is posted, so subscribers that read UserSession
        // already see the new user.
        UserSession.save(context, data);
        LoginEvent event = new LoginEvent();
        event.setUserId(data.getUserId());
        event.setUserCode(data.getUserCode());
        event.setUserName(data.getUserCode());
        event.setBalance(data.getBalance());
        event.setExpandCode(data.getExpandCode());
        event.setAddDefaultExpand(data.isAddDefaultExpand());
        event.setMaxBonusGroup(data.getBonusGroupName());
        event.setMinBonusGroup(data.getMinBonusGroupName());
        // The flag is read before posting, so a view that unregisters while handling the event
        // still counts as having heard it and does not also get onLoginSuccess.
        boolean viewHearsEvent = EventBus.getDefault().isRegistered(view);
        EventBus.getDefault().post(event);
        if (!viewHearsEvent) {
            view.onLoginSuccess();
            view.finishWithResult();
        }
    }

    @Override
    public void sendVerifyCode(String phoneNumber, String smsType, String targetId) {
        SmsRequest request = new SmsRequest();
        request.setPhoneNumber(phoneNumber);
        // An empty or null smsType falls back to the login type, so sendVerifyCode(number, null,
        // id) sends type "3".
        request.setSmsType(TextUtils.isEmpty(smsType) ? SMS_TYPE_LOGIN : smsType);
        // The targetId from the login reply is sent as the user id of the SMS request.
        request.setUserId(targetId);
        ApiClient.getInstance().getService()
                .sendSmsYunXinPhone(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BaseResponse>(context, disposables, 0) {
                    @Override
                    public void onData(BaseResponse data) {
                        view.startCountdown();
                    }

                    @Override
                    public void onRequestFinished() {
                        requestFinished();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        view.showError(msg, String.valueOf(code));
                        // A failed send ends the resend countdown right away, so the screen does
                        // not keep waiting for a code that was never sent.
                        view.onCountdownEnd();
                    }
                });
    }

    /**
     * Calls all three names of the back step in order; the main screen is opened before the
     * current one closes.
     */
    @Override
    public void onBack() {
        view.navigateToMain();
        view.closeScreen();
        view.onVerifyClose();
    }

    @Override
    public void onBackClick() {
        onBack();
    }
}
