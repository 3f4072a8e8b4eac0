/*
 * Sends the three register requests on the io scheduler and hands each reply to the RegisterView
 * on the main thread. Every call here uses guest headers and the root_path string, since there is
 * no session before the account exists. Each request subscribes through the inner Observer, which
 * ties it to the presenter's disposables so that onDestroy can drop them all.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Register: system settings from sysDict/querySystemConfig, the SMS code through
 * user/smsYunXinPhone, the account through user/register. A refusal reaches the screen as
 * onRegisterFailed, and as onCaptchaInvalid / onExpandCodeInvalid for those two codes.
 */
public class RegisterPresenterImpl extends BasePresenterImpl<RegisterView> implements RegisterPresenter {
    /** Server code: the captcha validate was not accepted. */
    public static final int CODE_CAPTCHA_INVALID = 4001;
    /** Server code: the invite (expand) code does not exist. */
    public static final int CODE_EXPAND_CODE_INVALID = 4002;
    /** SMS type of the register code. */
    private static final String SMS_TYPE_REGISTER = "1";

    public RegisterPresenterImpl(Context context, RegisterView view) {
        super(context, view);
    }

    @Override
    public void loadSysConfig() {
        ApiClient.getInstance().getService()
                .querySystemConfig(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DictItem>>() {
                    @Override
                    public void onData(List<DictItem> data) {
                        // A null reply reaches the screen as null. Otherwise the items are copied
                        // into a new list of the type the view expects, so the view never holds
                        // the reply's own list.
                        view.onSysConfigLoaded(data == null ? null : new ArrayList<SysConfigItem>(data));
                    }
                });
    }

    @Override
    public void sendSmsCode(String phone, String areaCode) {
        SmsRequest request = new SmsRequest();
        request.setPhoneNumber(phone);
        request.setAreaCode(areaCode);
        request.setSmsType(SMS_TYPE_REGISTER);
        ApiClient.getInstance().getService()
                .sendSmsYunXinPhone(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        // The reply body is not read: any success reply only tells the screen that
                        // the code was sent.
                        view.onSmsCodeSent();
                    }
                });
    }

    @Override
    public void register(String token, RegisterRequest request) {
        // The token argument is not added to the call; the request goes out as given, so any token
        // must already be in it.
        ApiClient.getInstance().getService()
                .register(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterResult>() {
                    @Override
                    public void onData(RegisterResult data) {
                        view.onRegisterSuccess(data);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        // The specific callback runs first and onRegisterFailed always follows. So
                        // 4001 or 4002 gives the screen two calls and any other code gives one;
                        // for example, 4002 gives onExpandCodeInvalid, then
                        // onRegisterFailed(4002).
                        if (code == CODE_CAPTCHA_INVALID) {
                            view.onCaptchaInvalid();
                        } else if (code == CODE_EXPAND_CODE_INVALID) {
                            view.onExpandCodeInvalid();
                        }
                        view.onRegisterFailed(code);
                    }
                });
    }

    /** Common handling: keep the subscription, toast the server's message. */
    private abstract class Observer<T> extends ToastRequestObserver<T> {
        Observer() {
            // Being an inner class, it reads the presenter's context and disposables at the moment
            // each request is made.
            super(context, disposables, 0);
        }
    }

    /** Keeps the view: only the requests are dropped. */
    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
