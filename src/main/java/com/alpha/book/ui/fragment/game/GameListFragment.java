/*
 * Adds a per-platform balance to the shared game-list page. Before the parent's onCreate runs, the
 * platform code in the parcelled "data" argument is copied to a "code" argument; each resume calls
 * setRecord(null) and, when a user token is stored, requests the balance for that platform. The
 * reply is stored and passed to the registered BalanceListener only while this page is resumed,
 * and the request's subscription is held in a CompositeDisposable cleared on destroy.
 */
package com.alpha.book.ui.fragment.game;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.chess.ChessTransformItem;
import com.alpha.tg0519.R;
import com.obrovan.test.ApiClient;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BalanceListener;
import com.obrovan.test.BaseRequestObserver;
import com.obrovan.test.LotUserAccountRequest;
import com.obrovan.test.RequestParams;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One platform page of ElectronicGameActivityNew: the platform's game grid (its "data" argument is
 * the ChessPlatform, whose code selects the games) and the user's balance on that platform.
 */
public class GameListFragment extends com.obrovan.test.GameListFragment {
    /**
     * Holds the balance request subscriptions; clearing it in onDestroy disposes them so a reply
     * arriving after the page is gone is not handled.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BalanceListener balanceListener;
    /**
     * Last balance received for this platform, 0 until the first reply; readCount returns it.
     */
    private double balance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // An existing "code" argument is kept; only an absent one is filled, and it is filled
        // before super.onCreate so the parent's onCreate already sees it.
        if (args != null && !args.containsKey("code")) {
            ChessPlatform platform = args.getParcelable("data");
            if (platform != null) {
                args.putString("code", platform.getPlatformCode());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the games once the page is shown (only while the grid is still empty).
        setRecord(null);
        // Without a stored user token no request is made, so balance keeps its last value (0 on a
        // new page).
        if (!TextUtils.isEmpty(AppConfig.userToken.get(requireContext()))) {
            refreshBalance();
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public void setCallback(BalanceListener listener) {
        this.balanceListener = listener;
    }

    public double readCount() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
        // The value is stored in every case, but the listener hears of it only while this page is
        // resumed; a reply reaching a page in the background changes readCount without any
        // notification.
        if (balanceListener != null && isResumed()) {
            balanceListener.onBalanceUpdated(balance);
        }
    }

    /** Re-measures the grid of the page that has just become current. */
    public void writeScrollHeight() {
        if (gridView != null) {
            gridView.requestLayout();
        }
    }

    /** Asks party/v2/game/queryLotUserAccount for this platform's balance. */
    public void refreshBalance() {
        // getContext() is null once the fragment is detached; returning here keeps
        // requireContext() below from throwing.
        if (getArguments() == null || getContext() == null) {
            return;
        }
        ChessPlatform platform = getArguments().getParcelable("data");
        if (platform == null) {
            return;
        }
        LotUserAccountRequest body = new LotUserAccountRequest();
        body.setPlatformCode(platform.getPlatformCode());
        ApiClient.getInstance().getService().queryLotUserAccount(getString(R.string.game_path),
                        RequestParams.buildHeaders(requireContext()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<ChessTransformItem>>(requireContext(), true, false) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onData(List<ChessTransformItem> data) {
                        // A null list leaves the balance unchanged.
                        if (data == null) {
                            return;
                        }
                        // Only items with this page's platform code count: if several match the
                        // last one wins, and if none match the balance stays. E.g. for code A and
                        // items [B 5.0, A 12.5] the balance becomes 12.5.
                        for (ChessTransformItem item : data) {
                            if (TextUtils.equals(platform.getPlatformCode(), item.getPlatformCode())) {
                                setBalance(item.getBalance());
                            }
                        }
                    }

                    // Overridden with an empty body, so this request does nothing extra when it
                    // finishes.
                    @Override
                    public void onRequestFinished() {
                    }

                    // Empty as well, so no message from this request is shown to the user.
                    @Override
                    public void showMessage(String msg) {
                    }
                });
    }
}
