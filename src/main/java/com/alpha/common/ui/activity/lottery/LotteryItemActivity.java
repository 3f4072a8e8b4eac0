/*
 * Shows one lottery's header (icon, name, period, open status) and a list of its items, fetched
 * through LotteryPresenterImpl in pages of 20. Pull-to-refresh, endless scrolling and matching
 * LotteryEvent broadcasts all request pages. They share the page counter and the loading,
 * refreshing and noMoreData flags. onListLoaded clears those flags, redraws the header, and either
 * appends a page or replaces the list. The buttons open the trend screen, the betting screen
 * (blocked while status is "0") or the official link in a browser.
 */
package com.alpha.common.ui.activity.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.origin.entity.betting.BettingOption2;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BettingListCallback;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DividerDecoration;
import com.obrovan.test.DrawableRes;
import com.obrovan.test.EndlessScrollListener;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.ImageLoader;
import com.obrovan.test.LayoutRes;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.LocaleUtils;
import com.obrovan.test.LotteryEvent;
import com.obrovan.test.LotteryInfo;
import com.obrovan.test.LotteryItemAdapter;
import com.obrovan.test.LotteryPresenter;
import com.obrovan.test.LotteryPresenterImpl;
import com.obrovan.test.ActivityLotteryItemBinding;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.StringRes;
import com.obrovan.test.ThemeColors;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewSizeUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LotteryItemActivity extends BaseActivity2 implements BettingListCallback, View.OnClickListener {
    private ActivityLotteryItemBinding binding;
    private LotteryPresenter presenter;
    private LotteryItemAdapter itemDataSource;
    private LoadMoreAdapter adapter;
    /**
     * One-based page number. It is raised before each load-more request and set back when that
     * page comes back short.
     */
    private int page = 1;
    private String lotteryId;
    private String lotteryIcon;
    private String status;//彩种开盘状态
    private String code;//传给走势和投注页
    private String officialUrl;//官方彩种链接
    /**
     * Set by loadMore and cleared in onListLoaded, so only one load-more request is outstanding at
     * a time.
     */
    private boolean loading = false;
    /**
     * Set by loadFirstPage and cleared in onListLoaded, so repeated pull gestures do not stack
     * requests.
     */
    private boolean refreshing = false;
    /**
     * Set once a page returns fewer than 20 items. It is reset whenever loading starts again from
     * page 1.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLotteryItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.trendButton.setOnClickListener(this);
        binding.betButton.setOnClickListener(this);
        binding.nameText.setOnClickListener(this);
        binding.officialButton.setOnClickListener(this);
        presenter = new LotteryPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        // On small screens the title shrinks to 15dip unless the language code contains "zh".
        if (DeviceUtils2.isSmallScreen(this)) {
            String lang = LocaleUtils.getLanguage(this);
            if (!lang.contains("zh"))
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        lotteryId = getIntent().getStringExtra("id");
        code = getIntent().getStringExtra("code");
        // reloadList builds the adapters before the first request, since onListLoaded only fills
        // the list when itemDataSource exists.
        reloadList();
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLottery(LotteryEvent lotteryEvent) {
        // Events for other lotteries, or with no id, are ignored. A match restarts from page 1
        // through refreshLotteryItems, without setting the refreshing flag.
        if (lotteryEvent != null && !TextUtils.isEmpty(lotteryEvent.getLotteryId()) && lotteryEvent.getLotteryId().equals(lotteryId)) {
            page = 1;
            noMoreData = false;
            presenter.refreshLotteryItems(lotteryId, page, 20, false);
        }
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

    @Override
    public void onListLoaded(LotteryInfo lotteryInfo, List<BettingOption2> data, boolean loadMore) {
        // Both flags are cleared on every response, so the next refresh or load-more can proceed.
        refreshing = false;
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        lotteryIcon = lotteryInfo.getLotteryIcon();
        ImageLoader.load(binding.iconImage, lotteryInfo.getLotteryIcon(), ColorRes.placeholder, this);
        binding.nameText.setText(lotteryInfo.getLotteryName());
        binding.periodText.setText(lotteryInfo.getPeriodNo());
        status = lotteryInfo.getStatus();
        // The official button appears only when selfFlag is "0" and a URL is present.
        if ("0".equals(lotteryInfo.getSelfFlag()) && !TextUtils.isEmpty(lotteryInfo.getOfficialUrl())) {
            ViewSizeUtils.setVisible(binding.officialButton, true);
            officialUrl = lotteryInfo.getOfficialUrl();
        } else {
            ViewSizeUtils.setVisible(binding.officialButton, false);
        }
        if (itemDataSource != null) {
            itemDataSource.setCode(lotteryInfo.getCode());
        }
        // A status of "0" gives the bet button the green background; any other value, including
        // null, gives red.
        if ("0".equals(lotteryInfo.getStatus())) {
            binding.betButton.setBackgroundResource(DrawableRes.statusGreen);
        } else {
            binding.betButton.setBackgroundResource(DrawableRes.statusRed);
        }
        if (loadMore) {
            // Hides the loading footer that loadMore may have shown.
            adapter.setLoadingMore(false);
        }
        if (data != null) {
            // A short page marks the end of the list. For a load-more, e.g. page 3 returning 12
            // items, page drops back to 2 so the counter matches the last page that held data.
            if (data.size() < 20) {
                noMoreData = true;
                if (loadMore) {
                    page--;
                }
            }
            // This toast also fires when a load-more page comes back empty.
            if (data.size() == 0) {
                ToastUtils.showToast(StringRes.noData, this);
            }
            if (itemDataSource != null) {
                if (loadMore) {
                    itemDataSource.addData(data);
                } else {
                    itemDataSource.setData(data);
                }
            }
        } else if (itemDataSource != null) {
            itemDataSource.setData(new ArrayList<>());
        }
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemDataSource = new LotteryItemAdapter();
        adapter = new LoadMoreAdapter(LayoutRes.bettingLoadMore, itemDataSource);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(this).setColor(ColorRes.divider).setSize(DimenRes.dividerSize).setPadding(DimenRes.dividerPadding, DimenRes.dividerPadding).build());
        // The scroll listener only checks loading; loadMore also checks noMoreData.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loading) {
                    loadMore();
                }
            }
        });
    }

    private void reloadList() {
        page = 1;
        initRecyclerView();
        presenter.loadLotteryItems(lotteryId, page, 20, false);
    }

    private void onRefresh() {
        if (!refreshing) {
            loadFirstPage();
        }
    }

    private void loadMore() {
        if (!loading && !noMoreData) {
            loading = true;
            // Pre-increment sends the next page, e.g. page 1 requests 2. The footer shows only if
            // the list already has rows.
            presenter.loadLotteryItems(lotteryId, ++page, 20, true);
            adapter.setLoadingMore(itemDataSource.getItemCount() > 0);
        }
    }

    private void loadFirstPage() {
        // refreshing stays true until onListLoaded runs, so further pulls are ignored in the
        // meantime.
        if (!refreshing) {
            page = 1;
            noMoreData = false;
            refreshing = true;
            presenter.loadLotteryItems(lotteryId, page, 20, false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.trendButton.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", lotteryId);
            bundle.putString("name", getIntent().getStringExtra("title"));
            bundle.putString("code", code);
            startActivityWithBundle(TrendActivity.class, bundle);
        } else if (v.getId() == binding.betButton.getId()) {
            // Status "0" shows the not-open toast. Any other value, including null, opens the
            // betting screen and passes that status along.
            if ("0".equals(status)) {
                ToastUtils.showToast(StringRes.notOpenYet, getBaseContext());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", lotteryId);
                bundle.putString("name", getIntent().getStringExtra("title"));
                bundle.putString("code", code);
                // The icon is passed only once a response has supplied one.
                if (!TextUtils.isEmpty(lotteryIcon))
                    bundle.putString("pic", lotteryIcon);
                bundle.putString("status", status);
                startActivityWithBundle(BettingActivity.class, bundle);
            }
        } else if (v.getId() == binding.officialButton.getId()) {
            if (!TextUtils.isEmpty(officialUrl)) {
                ThemeColors.openInBrowser(this, officialUrl);
            }
        }
    }
}
