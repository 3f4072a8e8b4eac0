/*
 * Lists the user's game bets page by page in a pull-to-refresh list. Both refresh and scrolling to
 * the end go through load, which posts a query for one page of 20. On the main thread, the result
 * replaces the rows for page 1 or is appended for later pages. Three fields tie the steps
 * together: page is the last page received, loading blocks a second request while one runs, and
 * noMoreData stops paging once the rows reach the server's total. The binding is cleared with the
 * view, and callbacks that arrive after that do nothing.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.tg0519.R;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Pages of the user's game bets (party/v2/game/queryGameBettingList): open bets, or settled ones
 * when the "type" argument is true.
 */
public class OpenRecordFragment extends Fragment {
    private static final int PAGE_SIZE = 20;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecordListBinding binding;
    private GameBetAdapter adapter;
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecordListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GameBetAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        // Asks for the page after the last one received, but only when no request is running and
        // more rows remain.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loading && !noMoreData) {
                    load(page + 1);
                }
            }
        });
        // The first page loads as soon as the view exists.
        refresh();
    }

    /** "1" settled, "0" open. */
    protected String status() {
        return getArguments() != null && getArguments().getBoolean("type") ? "1" : "0";
    }

    /**
     * A refresh is ignored while a request runs. Otherwise it resets the end-of-data flag and asks
     * for page 1 again.
     */
    public void refresh() {
        if (binding != null && !loading) {
            noMoreData = false;
            load(1);
        }
    }

    private void load(int target) {
        loading = true;
        GameQuery body = new GameQuery();
        body.setCurrent(target);
        body.setSize(PAGE_SIZE);
        body.setStatus(status());
        ApiClient.getInstance().getService().queryGameBettingList(getString(R.string.game_path),
                        RequestParams.buildHeaders(requireContext()), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<GameBettingList>(requireContext(), false, target == 1) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Kept so that onDestroyView can cancel the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onData(GameBettingList data) {
                        if (binding == null) {
                            return;
                        }
                        // page moves only when data arrives, so a failed next page is requested
                        // again on the next scroll.
                        page = target;
                        java.util.List<com.alpha.origin.entity.game.GameBet> list = data != null && data.getList() != null ? data.getList() : new ArrayList<>();
                        if (target == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Paging ends when the rows shown reach the total. With a total of 45 and
                        // pages of 20, the counts go 20, 40, then 45, and the third page stops
                        // further loads; a null result also ends paging.
                        noMoreData = data == null || adapter.getItemCount() >= data.getTotal();
                        // The empty text shows only when no rows exist after this page.
                        binding.emptyView.setText(adapter.getItemCount() == 0 ? getString(StringRes.no_record) : "");
                    }

                    @Override
                    public void onRequestFinished() {
                        loading = false;
                        if (binding != null) {
                            binding.refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // Resets the loading flag and the spinner first, so the request counts as
                        // ended when a message arrives.
                        onRequestFinished();
                        if (getContext() != null && !TextUtils.isEmpty(msg)) {
                            ToastUtils.showText(msg, getContext());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels running requests before the binding goes away; the binding null checks cover any
        // callback already on its way.
        disposables.clear();
        binding = null;
        super.onDestroyView();
    }
}
