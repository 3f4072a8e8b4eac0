/*
 * Shows a paged list of transfer records with pull-to-refresh and load-more on scroll. The
 * activity is the view for a presenter that loads pages of 20. loadFirstPage and loadNextPage ask
 * it for a page, and it answers through onDataLoaded or showEmptyState. The flags loading,
 * loadingMore and noMoreData guard these requests, and a next page that arrives after a refresh
 * began is dropped. The record adapter holds the rows, and LoadMoreAdapter wraps it to add the
 * load-more footer.
 */
package com.alpha.common.ui.activity.creditConversion;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ColorRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.DimenIds;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.TransferRecord;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.CreditConversionRecordAdapter;
import com.obrovan.test.StringRes;
import com.obrovan.test.CreditConversionRecordPresenter;
import com.obrovan.test.CreditConversionRecordView;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.CreditConversionRecordPresenterImpl;
import com.obrovan.test.ActivityCreditConversionRecordBinding;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.DeviceUtils2;

import java.util.List;

public class CreditConversionRecordActivity extends BaseActivity2 implements CreditConversionRecordView, View.OnClickListener {
    private ActivityCreditConversionRecordBinding binding;
    private CreditConversionRecordPresenter presenter;

    private CreditConversionRecordAdapter recordDataSource;
    private LoadMoreAdapter recordAdapter;
    /**
     * One-based index of the last page requested; reset to 1 for a refresh and raised before each
     * next-page request.
     */
    private int pageIndex = 1;

    /**
     * Set while a first-page request started by loadFirstPage is outstanding; it blocks further
     * refreshes and next-page requests.
     */
    private boolean loading = false;
    /**
     * Set while a next-page request is outstanding; next-page results that arrive while it is
     * false are ignored.
     */
    private boolean loadingMore = false;
    /**
     * Set once the loaded pages cover totalSize; it stops next-page requests until a refresh
     * clears it.
     */
    private boolean noMoreData = false;

    private void initRecyclerView() {
        pageIndex = 1;
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordDataSource = new CreditConversionRecordAdapter();
        // Rows change through recordDataSource, while the footer is switched through this wrapping
        // adapter.
        recordAdapter = new LoadMoreAdapter(LayoutResIds.item_credit_conversion_record, recordDataSource);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(
                new DividerDecoration.DividerDecorationBuilder(this).colorResId(ColorRes.divider_color).sizeResId(DimenIds.divider_height).build());
        binding.recyclerView.addOnScrollListener(
                new EndlessScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // loadNextPage repeats this check and adds the noMoreData and loading
                        // checks.
                        if (!loadingMore) {
                            loadNextPage();
                        }
                    }
                });
    }

    private void onRefresh() {
        if (!loading) {
            loadFirstPage();
        }
    }

    private void loadNextPage() {
        if (!loadingMore && !noMoreData && !loading) {
            loadingMore = true;
            // The index is raised before the request, so onDataLoaded measures totalSize against
            // the page count including this one.
            pageIndex++;
            presenter.loadRecords(pageIndex, 20, true);
            // The footer appears only when the list already has rows, so an empty list never shows
            // a lone footer.
            recordAdapter.showLoadMore(recordDataSource.getItemCount() > 0);
        }
    }

    private void loadFirstPage() {
        if (!loading) {
            pageIndex = 1;
            noMoreData = false;
            loading = true;
            // Clearing loadingMore here makes onDataLoaded drop any next page that is still
            // pending.
            loadingMore = false;
            recordAdapter.showLoadMore(false);
            presenter.loadRecords(pageIndex, 20, false);
        }
    }

    @Override
    public void showEmptyState() {
        // A failed load clears both flags and the spinner so a later refresh or scroll can start
        // again, and the list is replaced by the failure picture and text.
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        ViewAnimUtils.setVisibleOrGone(binding.emptyLayout, true);
        ViewAnimUtils.setVisibleOrGone(binding.recyclerView, false);
        binding.emptyImage.setImageResource(DrawableRes2.ic_load_failed);
        binding.emptyText.setText(StringRes.load_failed);
    }

    @Override
    public void onDataLoaded(int totalSize, List<TransferRecord> records, boolean isLoadMore) {
        // A next page that was still pending when a refresh started no longer matches the list.
        if (isLoadMore && !loadingMore) {
            return;
        }
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            recordAdapter.showLoadMore(false);
        }
        // every record fits into the pages loaded so far
        if (totalSize <= (pageIndex - 1 + 1) * 20) {
            noMoreData = true;
        }

        // An empty first page shows the no-record state; an empty next page keeps the list as it
        // is.
        if (records.size() == 0 && !isLoadMore) {
            ViewAnimUtils.setVisibleOrGone(binding.emptyLayout, true);
            ViewAnimUtils.setVisibleOrGone(binding.recyclerView, false);
            binding.emptyImage.setImageResource(DrawableRes2.ic_empty_record);
            binding.emptyText.setText(StringRes.no_record);
        } else {
            ViewAnimUtils.setVisibleOrGone(binding.emptyLayout, false);
            ViewAnimUtils.setVisibleOrGone(binding.recyclerView, true);
        }
        // An empty result leaves the adapter's rows unchanged; only the visibility above changes.
        if (recordDataSource != null && records.size() > 0) {
            if (isLoadMore) {
                recordDataSource.addData(records);
            } else {
                recordDataSource.setData(records);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditConversionRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The status bar is styled only for a custom skin that is not light.
        if (DeviceUtils2.isCustomSkin(this) && !DeviceUtils2.isLightSkin(this)) {
            StatusBarUtils.applyStatusBar(this, binding.statusBar, binding.titleBar, DrawableRes2.status_bar_bg);
        }
        binding.backButton.setOnClickListener(this);
        initRecyclerView();
        presenter = new CreditConversionRecordPresenterImpl(this, this);
        // This first request goes straight to the presenter with the pageIndex of 1 set in
        // initRecyclerView, not through loadFirstPage, so loading stays false while it runs.
        presenter.loadRecords(pageIndex, 20, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Passes the destroy on to the presenter, which was given this activity as its view.
            presenter.onDestroy();
        }
    }
}
