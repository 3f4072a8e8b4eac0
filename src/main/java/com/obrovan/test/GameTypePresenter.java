package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a platform's game categories (party/v2/game/queryGameListTypes) for a GameTypeView.
 */
public class GameTypePresenter implements GameTypeLoader {
    private final Context context;
    private GameTypeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GameTypePresenter(Context context, GameTypeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadGameTypes(String platformCode) {
        TypeQuery body = new TypeQuery();
        body.setCode(platformCode);
        ApiClient.getInstance().getService().queryGameTypes(context.getString(R.string.game_path),
                        RequestParams.buildGuestHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<GameTypeList>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(GameTypeList data) {
                        if (view != null) {
                            view.onGameTypesLoaded(data);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
