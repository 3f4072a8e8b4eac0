/*
 * Shows the user's credit transfers in a pull-to-refresh list that asks for the next page when
 * scrolled to the end. CreditConversionRecordPresenterImpl answers each request through
 * onDataLoaded or showEmptyState. The loading flag keeps to one request at a time, and noMoreData
 * stops scroll loads once every row is in or a page came back empty.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * Second credit conversion tab: the user's transfers, page by page.
 */
public class CreditConversionSecondFragment extends Fragment implements CreditConversionRecordView {
    private static final int PAGE_SIZE = 20;
    private RecordListBinding binding;
    private CreditConversionRecordPresenter presenter;
    private CreditConversionRecordAdapter adapter;
    /**
     * Number of the last page shown, counted from 1; it only advances when a later page brings
     * rows.
     */
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    public static CreditConversionSecondFragment newInstance() {
        return new CreditConversionSecondFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RecordListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CreditConversionRecordPresenterImpl(requireContext(), this);
        adapter = new CreditConversionRecordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // Scroll callbacks can fire many times in a row; these flags let only one
                // next-page request through.
                if (!loading && !noMoreData) {
                    loading = true;
                    presenter.loadRecords(page + 1, PAGE_SIZE, true);
                }
            }
        });
        refresh();
    }

    public void refresh() {
        // A refresh while a load is running is ignored; its reply still ends the refresh spinner.
        if (presenter != null && !loading) {
            loading = true;
            // Cleared so that scroll loading works again after a refresh.
            noMoreData = false;
            presenter.loadRecords(1, PAGE_SIZE, false);
        }
    }

    @Override
    public void showEmptyState() {
        // Cleared before the binding check so later loads are not blocked once the view is gone.
        loading = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
            binding.emptyView.setText(StringRes.load_failed);
        }
    }

    @Override
    public void onDataLoaded(int totalSize, List<TransferRecord> records, boolean isLoadMore) {
        loading = false;
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        if (isLoadMore) {
            if (!records.isEmpty()) {
                page++;
                adapter.addData(records);
            }
        } else {
            page = 1;
            adapter.setData(records);
        }
        // Example: total 45, page 2 brings 20 rows to make 40, more remain; page 3 brings 5 to
        // make 45, so loading stops.
        noMoreData = adapter.getItemCount() >= totalSize || records.isEmpty();
        binding.emptyView.setText(adapter.getItemCount() == 0 ? getString(StringRes.no_record) : "");
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The null binding makes replies that arrive later skip the UI.
        binding = null;
        super.onDestroyView();
    }
}
