/*
 * Sends the user code and code to user/passWordUserCode with guest headers off the main thread,
 * then passes a non-null reply to the view on the main thread. The subscription is added to the
 * shared disposables, which onDestroy clears.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Looks the user up through user/passWordUserCode and hands the result to the screen. */
public class VerifyUserPresenterImpl extends BasePresenterImpl<VerifyUserView> implements VerifyUserPresenter {
    public VerifyUserPresenterImpl(Context context, VerifyUserView view) {
        super(context, view);
    }

    /**
     * Nothing is restored, so a recreated screen starts with no pending lookup.
     */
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
                .subscribe(new ToastRequestObserver<PasswordUserCode>(context, disposables, 0) {
                    @Override
                    public void onData(PasswordUserCode data) {
                        // A null reply is dropped without telling the screen, so no callback runs
                        // in that case.
                        if (data != null) {
                            view.onUserFound(data);
                        }
                    }
                });
    }

    /** Keeps the view: only the requests are dropped. */
    @Override
    public void onDestroy() {
        // Only the pending requests are disposed; a verify call made after this starts a new
        // request.
        disposables.clear();
    }
}
