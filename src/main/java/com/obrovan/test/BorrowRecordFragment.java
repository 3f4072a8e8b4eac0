/*
 * Lists borrow or return records, chosen by the "type" argument, in pages of 20 through a
 * RecordPresenter, with pull-to-refresh for the first page and scroll-triggered loading for later
 * pages. The refreshing, loadingMore and noMoreData flags are shared by both paths and decide
 * whether a new request may start. The presenter answers through onRecordsLoaded, which appends
 * rows when its last flag is set and replaces them otherwise. initView relies on the presenter and
 * record type that onCreate sets up.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 借还记录Fragment
 */
public class BorrowRecordFragment extends BaseListFragment<RecordListBinding> implements RecordListView {

    /**
     * Holds the record rows; listAdapter wraps it to add the load-more footer, and the
     * RecyclerView is given listAdapter.
     */
    private RecordAdapter dataAdapter;
    private LoadMoreAdapter listAdapter;
    private RecordPresenter presenter;
    private String recordType = "";
    /**
     * Zero-based page index per record type; requestFirstPage sets the active one to 0, and
     * loadNextPage raises it by 1 before each request.
     */
    private int borrowPage = 0, returnPage = 0;
    /**
     * refreshing and loadingMore block overlapping requests; noMoreData stops further pages once
     * the reported size fits within the pages already requested.
     */
    private boolean refreshing = false, loadingMore = false, noMoreData = false;


    private void initRecyclerView() {

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        dataAdapter = new RecordAdapter();
        dataAdapter.setRecordType(recordType);
        listAdapter = new LoadMoreAdapter(R.layout.load_more_item, dataAdapter);
        binding.recyclerView.setAdapter(listAdapter);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::refreshIfIdle);
    }

    private void refreshIfIdle() {
        if (!refreshing) {
            requestFirstPage();
        }
    }

    /**
     * Requests the next page only when no refresh or page load is running and more data is
     * expected; the footer is shown only if rows are already listed, so an empty list shows no
     * spinner.
     */
    private void loadNextPage() {
        if (recordType.equals("borrow_record") && !loadingMore && !noMoreData && !refreshing) {
            loadingMore = true;
            borrowPage += 1;
            presenter.loadBorrowRecords(borrowPage, 20,true);
            listAdapter.setLoadMoreVisible(dataAdapter.getItemCount() > 0);
        }
        if (recordType.equals("return_record") && !loadingMore && !noMoreData && !refreshing) {
            loadingMore = true;
            returnPage += 1;
            presenter.loadReturnRecords(returnPage, 20,true);
            listAdapter.setLoadMoreVisible(dataAdapter.getItemCount() > 0);
        }
    }

    /**
     * Starts over from page 0 with the append flag false, and clears noMoreData so paging can
     * resume after the new first page arrives.
     */
    private void requestFirstPage() {
        if (!refreshing) {
            refreshing = true;
            noMoreData = false;
            loadingMore = false;
            listAdapter.setLoadMoreVisible(false);

            if (recordType.equals("borrow_record")) {
                borrowPage = 0;
                presenter.loadBorrowRecords(borrowPage,20,false);
            }
            if (recordType.equals("return_record")) {
                returnPage = 0;
                presenter.loadReturnRecords(returnPage,20,false);
            }
        }
    }


    @Override
    public RecordListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RecordListBinding.inflate(inflater, container, false);
    }

    /**
     * Ends the refresh state and shows the empty view when the adapter holds no rows; in that case
     * the adapter is also given a fresh empty list.
     */
    @Override
    public void updateEmptyState() {
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        if (dataAdapter != null) {
            if (dataAdapter.getData().size() == 0) {
                ViewAnimUtils.setVisibleOrGone(binding.emptyView, true);
                dataAdapter.setNewData(new ArrayList<>());
            } else if (dataAdapter.getData().size() > 0) {
                ViewAnimUtils.setVisibleOrGone(binding.emptyView, false);
            }
        }
    }

    /**
     * Clears the busy flags and hides the empty view before taking the rows; for the active record
     * type, a result with the last flag set is appended and any other result replaces the list.
     */
    @Override
    public void onRecordsLoaded(int size, List<com.alpha.origin.entity.borrow.BorrowRecordResult.RecordItem> result, boolean includeSubLottery) {
        // A next page that was still pending when a refresh started no longer matches the list.
        if (includeSubLottery && !loadingMore) {
            return;
        }
        ViewAnimUtils.setVisibleOrGone(binding.emptyView, false);
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        // The footer shown by loadNextPage is hidden once its page has arrived.
        if (includeSubLottery) {
            listAdapter.setLoadMoreVisible(false);
        }
        if (recordType.equals("borrow_record")) {
            // size is compared with the rows that the pages so far can cover: on page 1 the limit
            // is (1 + 1) * 20 = 40, so a size of 35 marks the end, while 45 leaves paging open.
            if (size <= (borrowPage + 1) * 20) {
                noMoreData = true;
            }
            if (dataAdapter != null) {
                if (includeSubLottery) {
                    dataAdapter.addData(result);
                } else {
                    dataAdapter.setNewData(result);
                }
            }
        }
        if (recordType.equals("return_record")) {
            if (size <= (returnPage + 1) * 20) {
                noMoreData = true;
            }
            if (dataAdapter != null) {
                if (includeSubLottery) {
                    dataAdapter.addData(result);
                } else {
                    dataAdapter.setNewData(result);
                }
            }
        }
    }

    @Override
    public void initView() {
        initRecyclerView();
        initRefresh();
        requestFirstPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested in initView, once the list it fills exists.
        presenter = new RecordPresenterImpl(requireContext(), this);
        presenter.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordType = getArguments().getString("type");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Replaces the rows outright and leaves the page counters and noMoreData untouched, unlike
     * onRecordsLoaded.
     */
    @Override
    public void onRecordsReceived(List<com.alpha.origin.entity.borrow.BorrowRecordResult.RecordItem> result, int size, int code, boolean includeSubLottery) {
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
        dataAdapter.setNewData(result);
    }


}
