/*
 * Lists live rooms in a two column grid, with pull to refresh and paged loading of 20 items per
 * request. The page number and the refreshing, loadingMore and noMoreData flags are shared by the
 * refresh path, the scroll-triggered load path and onDataLoaded, which receives each result. The
 * flags keep a load-more from starting during a refresh and let a stale append be dropped. Tapping
 * a room opens LiveActivity with its cover, name, hot number and room parcel. Lifecycle callbacks
 * are passed on to the presenter, and initRecyclerView runs before the first request so the
 * adapters exist when results arrive.
 */
package com.alpha.book.ui.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.origin.entity.live.LiveRoom;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityLiveMenuBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetEventListener;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LiveItem;
import com.obrovan.test.LiveMenuAdapter;
import com.obrovan.test.LiveMenuPresenter;
import com.obrovan.test.LiveMenuView;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.VerticalDividerDecoration;

import java.util.List;

public class LiveMenuActivity extends BaseActivity2 implements LiveMenuView, IndexCallback, View.OnClickListener {
    private BetEventListener presenter;
    private ActivityLiveMenuBinding binding;
    private LiveMenuAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * 1-based number of the last requested page; reset to 1 on refresh and stepped back when an
     * append comes back short.
     */
    private int page = 1;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    /**
     * Set once a response has fewer than 20 items; only refreshData clears it.
     */
    private boolean noMoreData = false;

    private void initRecyclerView() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.recyclerView
            .setHasFixedSize(true);
        binding.recyclerView
            .setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView
            .setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LiveMenuAdapter();
        adapter.setOnItemListener(this);
        // The RecyclerView shows this wrapper, whose loading indicator setLoadingVisible switches,
        // while list data is pushed to the inner adapter.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        binding.recyclerView
            .setAdapter(loadMoreAdapter);
        // Both decorations use a transparent color, so they add gaps of the given size without a
        // visible line.
        binding.recyclerView.addItemDecoration(
            new DividerDecoration.DividerDecorationBuilder(this)
                .color(io.rong.imkit.R.color.transparent)
                .size(R.dimen.lottery_recycler_devider)
                .build()
        );
        binding.recyclerView.addItemDecoration(
            new VerticalDividerDecoration.Builder(this)
                .color(io.rong.imkit.R.color.transparent)
                .size(R.dimen.lottery_recycler_devider)
                .build()
        );

        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // loadNextPage checks this flag again along with the others; this check only saves
                // the call.
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void onRefreshRequested() {
        if (!refreshing) {
            refreshData();
        }
    }

    private void loadNextPage() {
        // No append starts during a refresh, after the last page or while one is pending. Example:
        // page 1 loaded with 20 items, reaching the end sets page to 2 and asks for items 21 to
        // 40.
        if (!loadingMore && !noMoreData && !refreshing) {
            loadingMore = true;
            page += 1;
            presenter.onCellChecked(page, 20, true);
            // The loading indicator shows only when the grid already has items, so an empty grid
            // shows no lone indicator.
            loadMoreAdapter.setLoadingVisible(adapter
                .getItemCount() > 0);
        }
    }

    /**
     * Clearing loadingMore here makes onDataLoaded drop a load-more reply that was still pending,
     * since it no longer fits the refreshed list.
     */
    private void refreshData() {
        if (!refreshing) {
            page = 1;
            noMoreData = false;
            refreshing = true;
            loadingMore = false;
            loadMoreAdapter.setLoadingVisible(false);
            presenter.onCellChecked(page, 20, false);
        }
    }

    @Override
    public void onDataLoaded(List<LiveItem> data, boolean loadMore) {
        // An append that was still pending when a refresh started no longer matches the list.
        if (loadMore && !loadingMore) {
            return;
        }
        // Any reply that gets past the check ends both states and stops the pull-to-refresh
        // spinner.
        refreshing = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (loadMore) {
            loadMoreAdapter.setLoadingVisible(false);
        }

        // A short page means no more data. For an append the counter steps back: a request for
        // page 3 that returns 7 items leaves page at 2, and noMoreData blocks further appends
        // until a refresh.
        if (data.size() < 20) {
            noMoreData = true;
            if (loadMore) {
                page--;
            }
        }

        // Only an empty first load or refresh shows the no-data toast; an empty append just ends
        // paging.
        if (data.size() == 0 && !loadMore) {
            ToastUtils.show(R.string.no_data_respond, this);
        }

        if (adapter != null) {
            // An append adds to the end of the list, while a first load or refresh replaces it
            // entirely.
            if (loadMore) {
                adapter.addData(data);
            } else {
                adapter.setData(data);
            }
        }
    }

    @Override
    public void onLiveClick(int position, LiveRoom room) {
        // 直播
        if (adapter != null && adapter.getItemCount() > position) {
            // The position check keeps getItem in range; the extras carry the item's avatar,
            // nickname and hot number plus the room parcel, under the keys LiveActivity reads.
            Bundle extra = new Bundle();
            extra.putString("pic", adapter.getItem(position).getAvatar());
            extra.putString("name", adapter.getItem(position).getNickname());
            extra.putString("value", adapter.getItem(position).getHotNum());
            extra.putParcelable("data", room);
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtras(extra);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onIndexChanged(int position) {
        if (adapter != null && adapter.getItemCount() > position) {
            // Sends the room id, uid and room name of the item at that position to the presenter;
            // positions past the end are ignored.
            presenter.onBetInfo(position, adapter.getItem(position).getRoomId(), adapter.getItem(position).getUid(), adapter.getItem(position).getRoomName());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(this);
        // The presenter exists before initRecyclerView and the first request; onCellChecked gets
        // the page, a page size of 20, and true only from loadNextPage.
        presenter = new LiveMenuPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        initRecyclerView();
        // The first load asks for page 1 with false, so its result replaces the adapter contents.
        presenter.onCellChecked(page, 20, false);
    }

    @Override
    public void onDestroy() {
        // The presenter is called before super in pause, stop and destroy, and after super in
        // start and resume.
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
