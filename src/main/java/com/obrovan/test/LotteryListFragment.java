package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.origin.entity.betting.Lottery;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The lotteries of the lottery hall. A tap opens the lottery's betting screen, or, when the list
 * is not for betting, its trend and draw history.
 */
public class LotteryListFragment extends BaseBindingFragment<FragmentLotteryListBinding> implements IndexCallback {
    private final LotteryListAdapter adapter = new LotteryListAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean forBetting;

    public static LotteryListFragment newInstance(String value, boolean forBetting) {
        Bundle args = new Bundle();
        args.putString("value", value);
        args.putBoolean("forBetting", forBetting);
        LotteryListFragment fragment = new LotteryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentLotteryListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLotteryListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        forBetting = getArguments() == null || getArguments().getBoolean("forBetting", true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadLotteries();
    }

    private void loadLotteries() {
        ApiClient.getInstance().getService().queryLotteries(getString(R.string.root_path),
                        ApiParams.build(requireContext()), new LotteryListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<Lottery>>(requireContext(), true) {
                    @Override
                    public void onData(List<Lottery> data) {
                        showLotteries(data);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (binding != null && adapter.getItemCount() == 0) {
                            showLotteries(null);
                        }
                    }
                });
    }

    private void showLotteries(List<Lottery> data) {
        if (binding == null) return;
        adapter.setData(data == null ? new ArrayList<>() : data);
        adapter.notifyDataSetChanged();
        binding.emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onIndexChanged(int index) {
        Lottery lottery = adapter.getItem(index);
        Intent intent = new Intent(requireContext(), forBetting ? LotteryItemActivity.class : TrendActivity.class);
        intent.putExtra("id", lottery.getLotteryId());
        intent.putExtra("title", lottery.getLotteryName());
        intent.putExtra("name", lottery.getLotteryName());
        intent.putExtra("code", lottery.getCode());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
