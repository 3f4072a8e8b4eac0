/*
 * Shows a paged list of withdrawal records, 20 per page, loaded through CashRecordPresenter with a
 * filter supplied by a drawer fragment. Requests start from loadFirstPage, pull-to-refresh, the
 * endless scroll listener or a new search. Every result comes back through onRecordsLoaded, which
 * either replaces or appends to the adapter's data. The refreshing, loadingMore and noMoreData
 * flags, together with pageIndex, keep overlapping requests from mixing pages. Tapping a row opens
 * CashRecordDetailActivity with that record.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.fragment.screen.CashRecordFragment;
import com.alpha.origin.entity.homepage.CashRecord;
import com.obrovan.test.ActivityCashRecordBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.CashQuery;
import com.obrovan.test.CashRecordAdapter;
import com.obrovan.test.CashRecordPresenter;
import com.obrovan.test.CashRecordPresenterImpl;
import com.obrovan.test.CashRecordView;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.IdRes;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.StringRes;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.ToastUtils;

import java.util.List;

public class CashRecordActivity extends BaseActivity2 implements CashRecordView, CashRecordFragment.CashFilterListener, IndexCallback, View.OnClickListener {

    private ActivityCashRecordBinding binding;

    private CashRecordAdapter adapter;

    private CashRecordPresenter presenter;

    private CashRecordFragment fragment;

    /**
     * One-based number of the most recently requested page; onRecordsLoaded compares it with the
     * server total to decide whether more pages exist.
     */
    private int pageIndex = 1;

    private LoadMoreAdapter loadMoreAdapter;

    /**
     * True from refreshList until a result arrives; it blocks a second refresh and any next-page
     * request meanwhile.
     */
    private boolean refreshing = false;

    /**
     * True while a next page is pending. refreshList clears it so that a late append result is
     * dropped.
     */
    private boolean loadingMore = false;

    /**
     * Set once the server total fits within the pages fetched so far; refresh and search reset it.
     */
    private boolean noMoreData = false;

    /**
     * 关闭已打开的筛选抽屉。
     */
    private void closeDrawerIfOpen() {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerContent)) {
            binding.drawerLayout.closeDrawer(binding.drawerContent);
        }
    }

    /**
     * 初始化提现列表。
     */
    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashRecordAdapter();
        adapter.setIndexCallback(this);
        // The RecyclerView holds this wrapper, with adapter as the inner data adapter. The footer
        // row is toggled through setLoadingVisible.
        loadMoreAdapter = new LoadMoreAdapter(LayoutResIds.item_load_more_footer, adapter);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .color(ColorRes.divider_color)
                .height(DimenRes.divider_height)
                .margins(DimenRes.divider_margin, DimenRes.divider_margin)
                .build());
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // This check repeats the first guard in loadNextPage, which also blocks on
                // noMoreData and refreshing.
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * 加载第一页数据。
     */
    private void loadFirstPage() {
        pageIndex = 1;
        // The list and its adapter are built before the first request, so onRecordsLoaded has an
        // adapter to fill.
        initRecyclerView();
        presenter.loadRecords(pageIndex, 20, false, fragment.buildFilter());
    }

    /**
     * 处理下拉刷新。
     */
    private void onRefreshRequested() {
        if (!refreshing) {
            refreshList();
        }
    }

    /**
     * 加载下一页数据。
     */
    private void loadNextPage() {
        if (!loadingMore && !noMoreData && !refreshing) {
            loadingMore = true;
            // The page number is advanced before the request so the page-count test in
            // onRecordsLoaded compares against the page just asked for. The footer is shown only
            // when there are already rows above it.
            pageIndex++;
            presenter.loadRecords(pageIndex, 20, true, fragment.buildFilter());
            loadMoreAdapter.setLoadingVisible(adapter.getItemCount() > 0);
        }
    }

    /**
     * 重新从第一页加载数据。
     */
    private void refreshList() {
        if (refreshing) {
            return;
        }
        pageIndex = 1;
        noMoreData = false;
        refreshing = true;
        // Clearing loadingMore makes onRecordsLoaded discard any next page still in flight, since
        // it ignores append results that arrive while loadingMore is false.
        loadingMore = false;
        loadMoreAdapter.setLoadingVisible(false);
        presenter.loadRecords(pageIndex, 20, false, fragment.buildFilter());
    }

    @Override
    public void onSearch(CashQuery filter) {
        closeDrawerIfOpen();
        // 新的筛选条件从第一页开始加载
        pageIndex = 1;
        noMoreData = false;
        // Unlike refreshList, this takes the filter from the argument rather than
        // fragment.buildFilter(), and it leaves the refreshing and loadingMore flags untouched.
        presenter.loadRecords(pageIndex, 20, false, filter);
    }

    @Override
    public void onRecordsLoaded(int total, List<CashRecord> records, boolean append) {
        // A next page that was still pending when a refresh started no longer matches the list.
        if (append && !loadingMore) {
            return;
        }
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            loadMoreAdapter.setLoadingVisible(false);
        }
        // Example with total 45: page 1 gives 45 <= 20, false; page 2 gives 45 <= 40, false; page
        // 3 gives 45 <= 60, true. So no page after the third is requested.
        if (total <= pageIndex * 20) {
            noMoreData = true;
        }
        // The toast also appears when an appended page comes back empty, not only for an empty
        // first page.
        if (records.size() == 0) {
            ToastUtils.show(StringRes.no_data, this);
        }
        if (adapter != null) {
            if (append) {
                adapter.addData(records);
            } else {
                adapter.setData(records);
            }
        }
    }

    @Override
    public void onIndexChanged(int index) {
        Bundle bundle = new Bundle();
        // The record is stored under "data", the key CashRecordDetailActivity reads.
        bundle.putParcelable("data", adapter.getItem(index));
        startActivityWithBundle(CashRecordDetailActivity.class, bundle);
    }

    @Override
    public void onReset() {
        closeDrawerIfOpen();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        } else if (v.getId() == binding.tvFilter.getId()) {
            binding.drawerLayout.openDrawer(binding.drawerContent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCashRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.tvFilter.setOnClickListener(this);
        // The filter fragment is looked up from the layout before the first load, because every
        // load except a search asks it for the current filter through buildFilter.
        fragment = (CashRecordFragment) getSupportFragmentManager().findFragmentById(IdRes.cash_record_filter_fragment);
        if (fragment != null) {
            fragment.setFilterListener(this);
        }
        // The presenter must exist before loadFirstPage, which sends the first request through it.
        presenter = new CashRecordPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        // Teardown callbacks notify the presenter before calling super, while onStart and onResume
        // call super first.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
