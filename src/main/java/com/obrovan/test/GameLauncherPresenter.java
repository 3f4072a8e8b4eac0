/*
 * Shows a game list and launches games for a GameView, keeping a local copy of the list in
 * GameRepository. loadGames picks between cached rows and a network fetch. With a login token, it
 * reads the rows for the code and reuses them only if the first row matches the current country
 * code and is at most 10 seconds old. Otherwise, or without a token, loadGameList fetches from the
 * API, shows the result and, for logged-in users, replaces the cached rows. startGame checks that
 * the platform has games before startGameDirect asks for a launch URL. onDestroy disposes the
 * collected subscriptions and drops the view.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chess.ChessGame;
import com.alpha.origin.entity.game.GameInfo;
import com.alpha.origin.entity.game.GameItem;
import com.alpha.origin.entity.game.GameListResult;
import com.alpha.tg0519.R;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GameLauncherPresenter implements GamePresenter {

    /**
     * Collects request and cache-read subscriptions so onDestroy can cancel them; the cache-clear
     * and per-row save subscriptions in loadGameList are not added here.
     */
    private final CompositeDisposable disposables;
    /**
     * Not final because onDestroy sets it to null, and the list callbacks test it before use since
     * responses may arrive after that.
     */
    private GameView view;
    private final Context context;

    private final GameRepository repository;

    public GameLauncherPresenter(Context context, @NonNull GameView view) {
        this.context = context;
        this.view = view;

        this.disposables = new CompositeDisposable();

        repository = GameRepositoryProvider.get(context);
    }

    /**
     * Fetches the list for code from the API, shows it and rewrites the cache; showError decides
     * whether an empty or failed response produces a toast.
     */
    @SuppressLint("CheckResult")
    private void loadGameList(String code, Boolean showError) {
        // Clears cached rows for this code. The outcome is discarded, and the fetch below starts
        // without waiting for it; the cache saves wait for it.
        final Completable cleared = repository.deleteByCode(code)
                .subscribeOn(Schedulers.io())
                .cache();
        // cache() makes the deletion run only once, although it is subscribed here and again
        // before each row save; later subscribers replay its single outcome.
        cleared.observeOn(AndroidSchedulers.mainThread())
                .subscribe(GameLauncherPresenter::onLoadComplete, GameLauncherPresenter::onLoadError);

        // The body carries only the code, and the request uses guest headers, unlike the
        // game-launch requests, which use RequestParams.buildHeaders.
        GameListRequest body = new GameListRequest();
        body.setCode(code);
        ApiClient.getInstance().getService().fetchGameList(context.getString(R.string.game_path), RequestParams.buildGuestHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<GameListResult>(context) {
                    @Override
                    public void onData(GameListResult apiResponse) {
                        if (apiResponse != null) {
                            // A non-empty list is shown first; an empty one leaves the view
                            // unchanged and at most raises a toast.
                            if (apiResponse.getList().size() > 0) {
                                applyGameList(apiResponse, showError);

                                // The cache is written only when a token exists, which matches
                                // loadGames reading it only in that case; SKIP_CACHE turns writing
                                // off.
                                if (!TextUtils.isEmpty(AppConfig.TOKEN.get(context))) {
                                    if (AppConfig.SKIP_CACHE.get(context)) return;
                                    // One timestamp serves the whole batch, so the age check that
                                    // loadGames makes on the first row holds for every row saved
                                    // here.
                                    long timestamp = System.currentTimeMillis();
                                    for (GameCacheEntity entity : GameEntityMapper.toEntities(apiResponse.getList())) {
                                        entity.setTimestamp(timestamp);
                                        // The country code is stored on each row; loadGames
                                        // discards the cache when the first row's code differs
                                        // from the current one.
                                        entity.setCountryCode(CountryCodeUtils.getCountryCode(context));
                                        // andThen orders each save after the deletion so the new
                                        // rows are not removed, and onErrorComplete lets the saves
                                        // go ahead even if clearing failed.
                                        cleared.onErrorComplete().andThen(repository.save(entity))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(GameLauncherPresenter::onItemLoadComplete,
                                                        GameLauncherPresenter::onItemLoadError);
                                    }
                                }
                            } else {
                                if (showError) {
                                    ToastUtils.showRes(R.string.no_data_respond, context);
                                }
                            }
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // On a failed request the loading indicator is always hidden; the toast
                        // shows the server message, or a generic network-error text when msg is
                        // empty, and only when showError is set.
                        if (view != null) view.hideLoading();

                        if (showError) {
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showRes(R.string.network_error, context);
                            } else {
                                ToastUtils.showText(msg, context);
                            }
                        }
                    }

                    @Override
                    public void onPreRequest() {
                        super.onPreRequest();
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onRequestFinished() {
                        if (view != null) view.hideLoading();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // BaseRequestObserver hands its Disposable here so that onDestroy can
                        // cancel the request.
                        disposables.add(d);
                    }
                });
    }

    /**
     * These no-op handlers discard outcomes; passing an error consumer keeps RxJava from reporting
     * an unhandled error to its global handler.
     */
    private static void onLoadComplete() throws Throwable {
    }

    private static void onLoadError(Throwable throwable) throws Throwable {
    }

    private static void onItemLoadComplete() throws Throwable {
    }

    private static void onItemLoadError(Throwable throwable) throws Throwable {
    }

    /**
     * Shared by the network and cache paths; it does nothing once the view has been dropped.
     */
    private void applyGameList(GameListResult apiResponse, Boolean showError) {
        if (view != null) {
            view.hideLoading();
            view.showGameList(apiResponse);
        }
    }

    /**
     * Requests a launch URL for the platform and game id with the logged-in headers. gameName,
     * gameCode and isMobile are only passed through to openGameUrl together with the returned URL,
     * return URL and out-jump value.
     */
    @Override
    public void startGameDirect(String platform, String gameId, String gameName, String gameCode, String isMobile) {
        GameUrlRequest body = new GameUrlRequest();
        body.setPlatformId(platform);
        body.setGameId(gameId);
        ApiClient.getInstance().getService().fetchGameUrl(context.getString(R.string.game_path), RequestParams.buildHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<GameUrlResponse>(context) {

                    @Override
                    public void onData(GameUrlResponse apiResponse) {
                        // A response without a URL ends the call with no message to the user.
                        if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getUrl())) {
                            view.openGameUrl(apiResponse.getUrl(), apiResponse.getReturnUrl(), platform, gameName, gameCode, isMobile, apiResponse.getOutJump());
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Fetches the platform's game list first and calls startGameDirect with the same arguments
     * only when that list is non-empty; the list's entries are not examined.
     */
    @Override
    public void startGame(String platform, String gameId, String gameName, String gameCode, String isMobile) {
        PlatformRequest body = new PlatformRequest();
        body.setPlatformId(platform);
        ApiClient.getInstance().getService().fetchPlatformGames(context.getString(R.string.game_path), RequestParams.buildHeaders(context), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<ChessGame>>(context) {

                    @Override
                    public void onData(List<ChessGame> data) {
                        if (data == null || data.size() <= 0) return;

                        startGameDirect(platform, gameId, gameName, gameCode, isMobile);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(R.string.network_error, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadGames(String code, Boolean showError) {
        // The cache is read only with a token, the same condition under which loadGameList writes
        // it.
        if (!TextUtils.isEmpty(AppConfig.TOKEN.get(context))) {
            repository.findByCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<GameCacheEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // A failed cache read falls back to a network fetch.
                            loadGameList(code, showError);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(List<GameCacheEntity> list) {
                            if (list.size() > 0) {
                                // Only the first row's country code is checked; rows saved in one
                                // batch all share it.
                                if (list.get(0).getCountryCode().equals(CountryCodeUtils.getCountryCode(context))) {
                                    // The test is strict: with the first row saved at 1,000,000
                                    // ms, the cache is still used at 1,010,000 and a fetch starts
                                    // at 1,010,001.
                                    if (System.currentTimeMillis() > list.get(0).getTimestamp() + 10000L) {
                                        loadGameList(code, showError);
                                    } else {
                                        // Wraps the cached rows in a GameListResult so the view
                                        // receives the same type as on the network path.
                                        GameListResult entity = new GameListResult();
                                        entity.setList(GameEntityMapper.fromEntities(list));
                                        applyGameList(entity, showError);
                                    }
                                } else {
                                    loadGameList(code, showError);
                                }
                            } else {
                                loadGameList(code, showError);
                            }
                        }
                    });
        } else {
            loadGameList(code, showError);
        }
    }

    /**
     * Keeps a game the user opened (code RECENT) or long-pressed (code FAVORITE) in the local
     * repository, newest last.
     */
    private void keepGame(String code, GameItem game) {
        GameInfo info = new GameInfo();
        info.setCode(code);
        info.setPlatformId(game.getPlatformId());
        info.setPlatformCode(game.getPlatformCode());
        info.setGameId(game.getGameId());
        info.setGameName(game.getGameName());
        info.setGameIcon(game.getGameIcon());
        info.setTypeCode(game.getTypeCode());
        info.setGameTerminal(game.getGameTerminal());
        // Wraps the single GameInfo in a one-element list to reuse the list mapper, then takes its
        // only entity.
        GameCacheEntity entity = GameEntityMapper.toEntities(java.util.Collections.singletonList(info)).get(0);
        // Stamped with the time and country code in the same way as the rows loadGameList saves.
        entity.setTimestamp(System.currentTimeMillis());
        entity.setCountryCode(CountryCodeUtils.getCountryCode(context));
        // Unlike the saves in loadGameList, this subscription is tracked, so onDestroy can cancel
        // a pending save.
        disposables.add(repository.save(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GameLauncherPresenter::onItemLoadComplete, GameLauncherPresenter::onItemLoadError));
    }

    @Override
    public void recordGameClick(GameItem game) {
        keepGame("RECENT", game);
    }

    @Override
    public void onGameLongPressed(GameItem game) {
        keepGame("FAVORITE", game);
        // The toast appears at once and does not wait for the save to finish.
        ToastUtils.showText(context.getString(R.string.game_favorite_added, game.getGameName()), context);
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so any request
        // started after this is cancelled at once.
        disposables.dispose();
        view = null;
    }
}
