package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Looks the user up through user/passWordUserCode and hands the result to the screen. */
public class VerifyUserPresenterImpl implements VerifyUserPresenter {
    private final Context context;
    private final VerifyUserView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public VerifyUserPresenterImpl(Context context, VerifyUserView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void verify(String userCode, String code) {
        PasswordUserCodeRequest request = new PasswordUserCodeRequest();
        request.setUserCode(userCode);
        request.setCode(code);
        ApiClient.getInstance().getService()
                .getPasswordUserCode(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<PasswordUserCode>(context) {
                    @Override
                    public void onData(PasswordUserCode data) {
                        if (data != null) {
                            view.onUserFound(data);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
