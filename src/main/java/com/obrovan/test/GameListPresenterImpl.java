/*
 * Runs the two requests of the game search screen. search posts a type code and keyword with guest
 * headers, then hands the found games to the view together with the index of the game named by
 * gameValue. launchGame logs into a game with the user's headers and passes the returned URLs to
 * the view. gameValue must be set, or restored from a saved state under KEY_VALUE, before a search
 * reply arrives, because positionOf reads it at that moment. Replies are observed on the main
 * thread and are dropped once the view is gone.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alpha.origin.entity.game.GameItem;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Searches a type code's games by name and logs into the game picked. The game value from the
 * intent is the id of the game to scroll to in the results.
 */
public class GameListPresenterImpl extends BasePresenterImpl<GameListView> implements GameListPresenter {
    private static final String KEY_VALUE = "game_value";
    private String gameValue;

    public GameListPresenterImpl(Context context, GameListView view) {
        super(context, view);
    }

    @Override
    public void setGameValue(String value) {
        this.gameValue = value;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current gameValue is the default, so a saved state without the key leaves it
            // unchanged.
            gameValue = savedInstanceState.getString(KEY_VALUE, gameValue);
        }
    }

    /**
     * Returns the index of the first item whose game id equals gameValue, or 0 when gameValue is
     * empty or not found. For example, gameValue "42" with ids [7, 42] gives 1. A match at the
     * first item also gives 0, so it looks the same as no match.
     */
    private int positionOf(List<GameItem> list) {
        if (!TextUtils.isEmpty(gameValue)) {
            for (int i = 0; i < list.size(); i++) {
                if (gameValue.equals(list.get(i).getGameId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void search(String code, String keyword) {
        GameSearchRequest body = new GameSearchRequest();
        body.setCode(code);
        body.setKeyword(keyword);
        ApiClient.getInstance().getService().searchGames(context.getString(R.string.game_path),
                        RequestParams.buildGuestHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<GameSearchResult>(context, disposables, R.string.network_error) {
                    @Override
                    public void onData(GameSearchResult data) {
                        if (view == null) {
                            return;
                        }
                        // A null reply or null list becomes an empty list, so the view always gets
                        // a list and, in that case, position 0.
                        List<GameItem> list = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
                        view.onGamesLoaded(list, positionOf(list));
                    }
                });
    }

    @Override
    public void launchGame(String platformId, String gameId, String gameName, String platformCode, String typeCode, String terminal) {
        GameLoginRequest body = new GameLoginRequest();
        body.setPlatformId(platformId);
        body.setGameId(gameId);
        ApiClient.getInstance().getService().loginGame(context.getString(R.string.game_path),
                        RequestParams.buildHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<GameLoginResult>(context, disposables, R.string.network_error) {
                    @Override
                    public void onData(GameLoginResult data) {
                        // Nothing opens when the reply has no URL. terminal and the game details
                        // come from this call's arguments; only the URLs and outJump come from the
                        // reply.
                        if (view != null && data != null && !TextUtils.isEmpty(data.getUrl())) {
                            view.onOpenWebPage(terminal, data.getUrl(), data.getReturnUrl(), gameId, gameName, platformCode, typeCode, data.getOutJump());
                        }
                    }
                });
    }
}
