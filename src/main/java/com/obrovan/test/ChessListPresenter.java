/*
 * Fetches the game platform list, building the request from the game_path string and headers taken
 * from the context. The call runs on the io scheduler and its result is delivered on the main
 * thread to the callback. A missing reply body or a missing list reaches the callback as an empty
 * list, while an error message is shown as a failure toast.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads every game platform (party/v2/game/queryTypePlatforms) and hands the list on; a failed or
 * empty reply hands on an empty list.
 */
public class ChessListPresenter {
    private final Context context;
    private final ChessListCallback callback;

    public ChessListPresenter(Context context, ChessListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadPlatforms() {
        ApiClient.getInstance().getService().queryGameTypePlatforms(context.getString(R.string.game_path),
                        RequestParams.buildGuestHeaders(context), new PlatformQuery())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<GameTypePlatforms>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onData(GameTypePlatforms data) {
                        // Checks both the reply and its list for null, so the callback always
                        // receives a non-null list when data arrives.
                        List<ChessPlatform> list = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
                        callback.onItemsLoaded(list);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        // Shows the server message, falling back to the network_error string when
                        // no message is usable.
                        ToastUtils.showFailure(msg, R.string.network_error, context);
                    }
                });
    }
}
