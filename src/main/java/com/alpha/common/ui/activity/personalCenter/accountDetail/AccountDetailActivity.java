/*
 * Shows a paged list of trade records with pull-to-refresh, paging on scroll and a filter drawer,
 * and opens a detail dialog for a row when its index is reported. onCreate wires the buttons,
 * makes itself the screen fragment's filter listener, creates the presenter and calls reload,
 * which builds the list and asks for page 1. Each request goes to presenter.loadTradeRecords with
 * a page size of 20. Results come back through onDataLoaded, which replaces or extends the list.
 * The fields pageIndex, loadingMore, refreshing and noMoreData are shared by the request paths and
 * onDataLoaded, and they decide which requests may start and which results are kept.
 */
package com.alpha.common.ui.activity.personalCenter.accountDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.fragment.screen.ScreenFragment;
import com.obrovan.test.AccountDetailListAdapter;
import com.obrovan.test.AccountDetailPresenter;
import com.obrovan.test.AccountDetailPresenterImpl;
import com.obrovan.test.AccountDetailView;
import com.obrovan.test.ActivityAccountDetailBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DateFormatUtil;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.IdRes;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.StringRes;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.TradeQuery;
import com.obrovan.test.TradeRecord;
import com.obrovan.test.ViewAnimUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 流水
 */
public class AccountDetailActivity extends BaseActivity2 implements AccountDetailView, ScreenFragment.TradeFilterListener, IndexCallback, View.OnClickListener {

    private ActivityAccountDetailBinding binding;

    private AccountDetailPresenter presenter;

    /**
     * Holds the loaded trade records; onDataLoaded fills it and onIndexChanged reads rows from it
     * for the dialog.
     */
    private AccountDetailListAdapter dataSource;

    /**
     * Wraps dataSource. loadNextPage turns its loading state on, and startRefresh and onDataLoaded
     * turn it off.
     */
    private LoadMoreAdapter adapter;

    /**
     * Supplies the filter through buildFilter for reload, paging and refresh; onSearch passes its
     * own query instead.
     */
    private ScreenFragment screenFragment;

    /**
     * The 1-based number of the last page requested. With the page size of 20 it decides
     * noMoreData: on page 3, a totalCount of 60 or less means there is no further page.
     */
    private int pageIndex = 1;
    /**
     * True from loadNextPage until its result arrives. startRefresh clears it, so a late next-page
     * result is dropped in onDataLoaded.
     */
    private boolean loadingMore = false;
    /**
     * True while a pull refresh is pending; it blocks loadNextPage and repeated refreshes until
     * onDataLoaded clears it.
     */
    private boolean refreshing = false;
    /**
     * Set once totalCount fits within the pages loaded so far; it stops loadNextPage until a
     * refresh or a search clears it.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);

        // The filter fragment reports drawer searches and resets back through onSearch and
        // onReset.
        screenFragment = (ScreenFragment) getSupportFragmentManager().findFragmentById(IdRes.screenFragment);
        if (screenFragment != null) {
            screenFragment.setFilterListener(this);
        }

        // The presenter must exist before reload, because reload sends the first request through
        // it.
        presenter = new AccountDetailPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        reload();

    }

    /**
     * Sets up pull-to-refresh, the list, its dividers and the end-of-list listener. reload calls
     * it, so each reload replaces dataSource and adapter with new empty ones.
     */
    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataSource = new AccountDetailListAdapter();
        dataSource.setIndexCallback(this);
        adapter = new LoadMoreAdapter(LayoutResIds.itemAccountDetail, dataSource);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(this).colorResId(ColorRes.divider).sizeResId(DimenRes.dividerHeight)
                .marginResId(DimenRes.dividerMargin, DimenRes.dividerMargin).build());
        // When scrolling reaches the end, the next page is asked for unless one is already
        // pending. loadNextPage repeats that check and also checks noMoreData and refreshing.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Starts over at page 1 with a new list and the fragment's current filter; the false flag
     * makes onDataLoaded replace the list rather than append to it.
     */
    private void reload() {
        pageIndex = 1;
        initRecyclerView();
        presenter.loadTradeRecords(pageIndex, 20, false, screenFragment.buildFilter());
    }

    private void onPullRefresh() {
        if (!refreshing) {
            startRefresh();
        }
    }

    /**
     * pageIndex is advanced before the request, so onDataLoaded's noMoreData check uses the new
     * page. The adapter's loading state is turned on only when the list already has rows.
     */
    private void loadNextPage() {
        if (loadingMore || noMoreData || refreshing) return;
        loadingMore = true;
        pageIndex++;
        presenter.loadTradeRecords(pageIndex, 20, true, screenFragment.buildFilter());
        adapter.setLoadingMore(dataSource.getItemCount() > 0);
    }

    /**
     * Resets paging to page 1 and clears loadingMore, so onDataLoaded's first check discards any
     * next-page result still pending. refreshing stays true until a result arrives.
     */
    private void startRefresh() {
        if (!refreshing) {
            pageIndex = 1;
            noMoreData = false;
            refreshing = true;
            loadingMore = false;
            adapter.setLoadingMore(false);
            presenter.loadTradeRecords(1, 20, false, screenFragment.buildFilter());
        }
    }

    /**
     * Lifecycle calls are forwarded to the presenter: before super for pause, stop and destroy,
     * and after super for start and resume.
     */
    @Override
    public void onDestroy() {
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

    /**
     * Indexes past the loaded data are ignored. Otherwise a dialog is filled from that record and
     * shown. Amount and balance share one format string, each filled with a formatted number and
     * its configured unit under a fixed Chinese locale.
     */
    @Override
    public void onIndexChanged(int index) {
        if (dataSource != null && dataSource.getData() != null && dataSource.getData().size() > index) {
            View alertView = View.inflate(this, LayoutResIds.dialogAccountDetail, null);

            AlertDialog.Builder dlgDialog = new AlertDialog.Builder(this);
            dlgDialog.setView(alertView);
            dlgDialog.setCancelable(true);
            AlertDialog dlg = dlgDialog.create();

            // Overseas builds hide the description row; its text is still set below.
            if (DeviceUtils2.isOverseas(this)) {
                ViewAnimUtils.setVisibleOrGone(alertView.findViewById(IdRes.tradeDescRow), false);
                ViewAnimUtils.setVisibleOrGone(alertView.findViewById(IdRes.tradeDescText), false);
            }

            alertView.findViewById(IdRes.dialogCloseButton).setOnClickListener(v -> dismissDialog(dlg, v));
            // The trade time is stored as epoch milliseconds in a string. If it does not parse,
            // the exception is printed and the time field keeps its layout text, while the other
            // fields are still filled.
            try {
                ((TextView) alertView.findViewById(IdRes.tradeTimeText)).setText(
                        DateFormatUtil.format(new Date(Long.parseLong(dataSource.getItem(index).getTradeTime())), "yyyy-MM-dd HH:mm:ss"));
            }catch (Exception e){
                e.printStackTrace();
            }
            ((TextView) alertView.findViewById(IdRes.tradeTypeText)).setText(dataSource.getItem(index).getTradeTypeDesc());
            ((TextView) alertView.findViewById(IdRes.tradeDescText)).setText(dataSource.getItem(index).getTradeDesc());
            ((TextView) alertView.findViewById(IdRes.amountText)).setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.amountFormat), DecimalUtils.formatAmount(dataSource.getItem(index).getAmount()), AppConfig.amountUnit.get(this)));
            ((TextView) alertView.findViewById(IdRes.balanceText)).setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.amountFormat), DecimalUtils.formatBalance(dataSource.getItem(index).getUserBalance()), AppConfig.balanceUnit.get(this)));
            dlg.show();
        }
    }

    /**
     * The clicked view is not used; the close button only dismisses the dialog it was created
     * with.
     */
    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Receives every page the presenter loads. loadMore tells whether the result answers
     * loadNextPage (append) or a page-1 request (replace).
     */
    @Override
    public void onDataLoaded(int totalCount, List<TradeRecord> dataList, boolean loadMore) {
        // A next page that was still pending when a refresh started no longer matches the list.
        if (loadMore && !loadingMore) {
            return;
        }
        // Any result that is kept ends both pending states and stops the pull-to-refresh spinner.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (loadMore) {
            adapter.setLoadingMore(false);
        }
        // Compares totalCount with all rows up to the current page. On page 2, a totalCount of 35
        // is at most 40, so paging stops; 41 would allow page 3.
        if (totalCount <= pageIndex * 20) {
            noMoreData = true;
        }
        // An empty page shows the no-records toast, including an empty appended page.
        if (dataList.size() == 0) {
            ToastUtils.show(StringRes.noRecords, this);
        }
        // dataSource is null only before initRecyclerView has run.
        if (dataSource != null) {
            if (loadMore) {
                dataSource.addData(dataList);
            } else {
                dataSource.setData(dataList);
            }
        }
    }

    /**
     * A drawer search restarts at page 1 with the query it supplies rather than buildFilter; the
     * false flag makes the result replace the list.
     */
    @Override
    public void onSearch(TradeQuery tradeQuery) {
        closeDrawer();
        noMoreData = false;
        pageIndex = 1;
        presenter.loadTradeRecords(pageIndex, 20, false, tradeQuery);
    }

    /**
     * Reset only closes the drawer; the list is not reloaded here.
     */
    @Override
    public void onReset() {
        closeDrawer();
    }

    private void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.drawerView)) {
            binding.drawerLayout.closeDrawer(binding.drawerView);
        }
    }

    /**
     * The back button finishes the screen; the menu button opens the filter drawer.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.menuButton.getId()) {
            binding.drawerLayout.openDrawer(binding.drawerView);
        }
    }

}
