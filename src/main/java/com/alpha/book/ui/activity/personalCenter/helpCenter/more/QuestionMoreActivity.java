/*
 * Shows a paged list of help articles, with pull-to-refresh and loading of more items on scroll.
 * QuestionPresenterImpl fetches pages of 20 and answers through showQuestionList. For the first
 * page that method replaces the adapter's data; for later pages it appends. Three flags coordinate
 * the requests: refreshing and loadingMore each block a second request of their own kind, and
 * noMoreData stops paging once the reported total is covered. Tapping an article opens
 * HelpDetailActivity with its essay id.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.book.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityQuestionMoreBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.EssayAdapter;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.QuestionMoreView;
import com.obrovan.test.QuestionPresenter;
import com.obrovan.test.QuestionPresenterImpl;

import java.util.List;
import java.util.Locale;

public class QuestionMoreActivity extends BaseActivity2 implements QuestionMoreView, IndexCallback, View.OnClickListener {
    private ActivityQuestionMoreBinding binding;
    private QuestionPresenter presenter;
    private EssayAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * The 1-based page last requested. loadNextPage raises it before sending, so it already names
     * the page that the pending answer belongs to.
     */
    private int page = 1;
    private final int pageSize = 20;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    private void initRecyclerView () {
        page = 1;
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EssayAdapter();
        adapter.setIndexCallback(this);
        // The footer adapter wraps EssayAdapter so a loading row can be shown after the articles.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void refreshData() {
        if (!refreshing) {
            loadFirstPage();
        }
    }

    private void loadNextPage() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            // The page advances before the request, so showQuestionList computes noMoreData
            // against the page just asked for.
            ++page;
            presenter.loadQuestions(page, pageSize, true);
            // The loading footer is enabled only when the list already holds items, so an empty
            // list shows no footer row.
            loadMoreAdapter.setLoadMoreEnabled(adapter.getItemCount() > 0);
        }
    }

    private void loadFirstPage() {
        if (!refreshing) {
            // A refresh starts over: any earlier end-of-data state is forgotten and paging
            // restarts at page 1.
            noMoreData = false;
            page = 1;
            refreshing = true;
            presenter.loadQuestions(page, pageSize, false);
        }
    }

    @Override
    public void showQuestionList(int total, List<HelpCenterArticle> data, boolean loadMore) {
        if (loadMore && !loadingMore) {
            // A load-more answer that arrives after a refresh belongs to the old list.
            loadMoreAdapter.setLoadMoreEnabled(false);
            return;
        }
        // Any response used below clears both flags, whether it answers a refresh or a load-more.
        refreshing = false;
        loadingMore = false;
        binding.swipeRefresh.setRefreshing(false);
        if (loadMore) {
            loadMoreAdapter.setLoadMoreEnabled(false);
        }
        // Example with total 45 and 20 per page: after page 2, 45 <= 40 is false, so paging
        // continues; after page 3, 45 <= 60 sets noMoreData. A first page with a total of exactly
        // 20 also ends paging, since 20 <= 20.
        if (total <= (page + 1 - 1) * pageSize) {
            noMoreData = true;
        }
        if (adapter != null) {
            if (loadMore) {
                adapter.addAll(data);
            } else {
                adapter.setData(data);
            }
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (adapter != null) {
            Bundle bundle = new Bundle();
            // The tapped row's essay id is sent to HelpDetailActivity under the "id" key.
            bundle.putString("id", adapter.getItem(index).getEssayId());
            startActivityWithBundle(HelpDetailActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuestionMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        presenter = new QuestionPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("value");
        // With a title the header reads "help center-title"; when the extra is missing or empty,
        // the screen's own name (More questions) is shown.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s-%s", getString(R.string.personal_help_center), title));
        } else {
            binding.titleText.setText(R.string.ui_more_questions);
        }
        initRecyclerView();
        // The first load calls the presenter directly instead of going through loadFirstPage, so
        // refreshing is not set while it is pending.
        presenter.loadQuestions(page, pageSize, false);
    }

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
}
