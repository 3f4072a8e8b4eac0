/*
 * Drives the free-trial screen in two steps: one request fetches an account whose user code is
 * shown, and a second registers that code with a password as a trial user. Both requests subscribe
 * on the io scheduler and deliver on the main thread, so the callbacks may touch the view. Each
 * uses the inner Observer, which ties it to this presenter's context and disposables. After
 * registration, the result is saved as the session and a LoginEvent goes out on the default
 * EventBus before the view is told.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Free trial: user/getPlayAccount reserves a trial account name, user/register (userType trial)
 * creates it. The new user is kept as the session (marked free trial, so the trial limits apply)
 * and announced with a LoginEvent.
 */
public class FreeTrialPresenterImpl extends BasePresenterImpl<FreeTrialView> implements FreeTrialPresenter {
    public FreeTrialPresenterImpl(Context context, FreeTrialView view) {
        super(context, view);
    }

    @Override
    public void loadPhoneCode() {
        ApiClient.getInstance().getService()
                .getPlayAccount(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlayAccount>() {
                    @Override
                    public void onData(PlayAccount data) {
                        // A null reply is dropped silently, and the view keeps whatever it showed
                        // before.
                        if (data != null) {
                            view.showPhoneCode(data.getUserCode());
                        }
                    }
                });
    }

    @Override
    public void applyFreeTrial(String phoneCode, String password) {
        RegisterRequest request = new RegisterRequest();
        request.setUserCode(phoneCode);
        request.setPassword(password);
        request.setUserType(RegisterRequest.USER_TYPE_TRIAL);
        ApiClient.getInstance().getService()
                .register(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterResult>() {
                    @Override
                    public void onData(RegisterResult data) {
                        if (data == null) {
                            return;
                        }
                        // The flag is set before save so that the stored session already carries
                        // it. Saving first would store a session without the trial mark.
                        data.setFreeTrial(true);
                        UserSession.save(context, data);
                        LoginEvent event = new LoginEvent();
                        event.setUserId(data.getUserId());
                        event.setUserCode(data.getUserCode());
                        // The event carries the user code in both the code and the name fields,
                        // because the register reply is not read for a separate name here.
                        event.setUserName(data.getUserCode());
                        event.setBalance(data.getBalance());
                        // The event is posted before the view callback, so subscribers update for
                        // the new login before the screen reacts to success.
                        EventBus.getDefault().post(event);
                        view.onFreeTrialSuccess();
                    }
                });
    }

    /** Common handling of this presenter's requests: keep the subscription, toast the server's message. */
    private abstract class Observer<T> extends ToastRequestObserver<T> {
        /**
         * A non-static inner class, so each instance uses the enclosing presenter's context and
         * disposables. The 0 is passed through unchanged to ToastRequestObserver.
         */
        Observer() {
            super(context, disposables, 0);
        }
    }

    /** Keeps the view: only the requests are dropped. */
    @Override
    public void onDestroy() {
        // Clearing the composite disposes the subscriptions it holds but leaves it usable, and the
        // view reference is left in place.
        disposables.clear();
    }
}
