/*
 * Posts the platform code as a guest query for the platform's game categories and hands the reply
 * to the view on the main thread. The reply is passed on as it is, so it may be null. The view is
 * skipped once it is gone. Failures go to the toast observer with the network error message.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a platform's game categories (party/v2/game/queryGameListTypes) for a GameTypeView.
 */
public class GameTypePresenter extends BasePresenterImpl<GameTypeView> implements GameTypeLoader {
    public GameTypePresenter(Context context, GameTypeView view) {
        super(context, view);
    }

    @Override
    public void loadGameTypes(String platformCode) {
        TypeQuery body = new TypeQuery();
        body.setCode(platformCode);
        ApiClient.getInstance().getService().queryGameTypes(context.getString(R.string.game_path),
                        RequestParams.buildGuestHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<GameTypeList>(context, disposables, R.string.network_error) {
                    @Override
                    public void onData(GameTypeList data) {
                        if (view != null) {
                            view.onGameTypesLoaded(data);
                        }
                    }
                });
    }
}
