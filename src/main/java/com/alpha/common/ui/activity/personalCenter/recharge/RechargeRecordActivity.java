/*
 * Pages through deposit records with a RechargePresenter, requesting page 1 on start, on
 * pull-to-refresh and whenever the drawer filter changes. Later pages are requested as the list
 * scrolls. The loading, noMoreData and reloadPending flags make sure only one request is in
 * flight. setRechargeList clears loading, then replaces or appends rows depending on isRefresh. If
 * the filter changed while a request was running, the late answer is thrown away and page 1 is
 * asked for again with the new filter.
 */
package com.alpha.common.ui.activity.personalCenter.recharge;

import android.os.Bundle;

import com.alpha.common.ui.fragment.screen.RechargeRecordFragment;
import com.alpha.origin.entity.homepage.RechargeRecord;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityRechargeRecordBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.RechargePresenter;
import com.obrovan.test.RechargeQuery;
import com.obrovan.test.RechargeQueryBody;
import com.obrovan.test.RechargeRecordAdapter;
import com.obrovan.test.RechargeView;

import java.util.List;

/**
 * Deposit records, 20 a page, newest first as the server sends them; the drawer's filter (deposit
 * types and time range) applies to the first page and every page after it.
 */
public class RechargeRecordActivity extends BaseActivity2 implements RechargeView, RechargeRecordFragment.RechargeFilterListener {
    private static final int PAGE_SIZE = 20;
    private ActivityRechargeRecordBinding binding;
    private RechargePresenter presenter;
    private RechargeRecordFragment fragment;
    private RechargeRecordAdapter adapter;
    /**
     * The filter used for every page request; a fresh RechargeQueryBody means no filter, and
     * onSearch or onReset replace it.
     */
    private RechargeQueryBody filter = new RechargeQueryBody();
    /**
     * The page last requested, set when the request goes out, so the scroll listener asks for page
     * + 1.
     */
    private int page = 1;
    private boolean loading;
    /**
     * Computed from the rows held against the server total: with total 45, pages bring 20, 40,
     * then 45 rows, and only the third sets it.
     */
    private boolean noMoreData;
    /**
     * Set when the filter changes while a request is running, so its answer is not shown.
     */
    private boolean reloadPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.filterButton.setOnClickListener(v -> binding.drawerLayout.openDrawer(binding.drawerContent));
        fragment = (RechargeRecordFragment) getSupportFragmentManager().findFragmentById(R.id.recharge_record_filter_fragment);
        if (fragment != null) {
            fragment.setFilterListener(this);
        }
        adapter = new RechargeRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // loadPage ignores this while a request is running or once every record is loaded.
                loadPage(page + 1);
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> loadPage(1));
        presenter = new RechargePresenter(this, this);
        presenter.onCreate(savedInstanceState);
        loadPage(1);
    }

    private void loadPage(int target) {
        // A refresh (target 1) is blocked only by a running request, never by noMoreData; the
        // spinner is stopped so a pull that was ignored does not keep spinning.
        if (loading || (target > 1 && noMoreData)) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        loading = true;
        page = target;
        // target == 1 is the refresh flag, which comes back as isRefresh and decides between
        // replacing and appending.
        presenter.queryRecharge(target, PAGE_SIZE, target == 1, filter);
    }

    @Override
    public void setRechargeList(int total, List<RechargeRecord> records, boolean isRefresh) {
        loading = false;
        if (reloadPending) {
            reloadPending = false;
            // The answer for the old filter is dropped and the spinner stays on, since a new
            // page-1 request is now running.
            loadPage(1);
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        if (isRefresh) {
            adapter.setData(records);
        } else {
            adapter.addData(records);
        }
        noMoreData = adapter.getItemCount() >= total;
    }

    @Override
    public void onSearch(RechargeQuery query) {
        binding.drawerLayout.closeDrawer(binding.drawerContent);
        filter = query;
        noMoreData = false;
        // If a request is running, loadPage(1) below returns at once, so this flag makes
        // setRechargeList start the reload when the old answer comes in.
        reloadPending = loading;
        loadPage(1);
    }

    @Override
    public void onReset() {
        binding.drawerLayout.closeDrawer(binding.drawerContent);
        filter = new RechargeQueryBody();
        noMoreData = false;
        reloadPending = loading;
        loadPage(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is told before super when the activity goes down, and after super when it
        // comes up.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
