/*
 * Fetches one list of articles from the server and opens an article's content in a dialog when its
 * row is tapped. initView picks the list type from the "code" argument and calls load. The request
 * runs on the IO scheduler and hands its result to show on the main thread. show refills the
 * shared articles list that ArticleAdapter reads, then toggles the empty text. Each subscription
 * is kept in disposables so onDestroyView can cancel a request still in flight.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One page of the message center: the articles of list type "01" (code 0, announcements) or "03"
 * (code 1, notices). A tap shows the article's content.
 */
public class InfoCenterFragment extends BaseBindingFragment<FragmentInfoCenterBinding> {
    /**
     * Indexed by the clamped "code" argument: index 0 gives "01" and index 1 gives "03".
     */
    private static final String[] TYPES = {"01", "03"};
    /**
     * Backing list of ArticleAdapter; only show changes it, and it follows each change with
     * notifyDataSetChanged.
     */
    private final List<HelpCenterArticle> articles = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected FragmentInfoCenterBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentInfoCenterBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new ArticleAdapter());
        // A missing arguments bundle and a missing "code" key both fall back to 0.
        int code = getArguments() == null ? 0 : getArguments().getInt("code", 0);
        // Clamping keeps the index inside TYPES: a code of 5 gives min(5, 1) = 1, so "03", and a
        // code of -2 gives max(0, -2) = 0, so "01".
        load(TYPES[Math.max(0, Math.min(code, TYPES.length - 1))]);
    }

    private void load(String type) {
        ListRequest request = new ListRequest();
        request.setType(type);
        // Asks only for the first page of 20 articles; no later page is requested here.
        request.setCurrent(0);
        request.setSize(20);
        // Callbacks are observed on the main thread because show touches views.
        ApiClient.getInstance().getService().queryList(getString(R.string.root_path),
                        ApiParams.build(requireContext()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<ListResponse>(requireContext(), true) {
                    @Override
                    public void onData(ListResponse data) {
                        show(data == null ? null : data.getList());
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Kept so onDestroyView can dispose of the pending request.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        // A failed request clears the list and shows the empty text, the same as
                        // an empty result.
                        show(null);
                    }
                });
    }

    private void show(List<HelpCenterArticle> list) {
        // Returns without touching views when binding is null, so a late result is dropped.
        if (binding == null) return;
        articles.clear();
        if (list != null) articles.addAll(list);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // Visible for an empty or null result, gone otherwise.
        binding.emptyText.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(HelpCenterArticle article) {
        // The child fragment manager ties the dialog to this fragment; "article" is its tag.
        WebContentDialogFragment.newInstance(article.getContent()).show(getChildFragmentManager(), "article");
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests but keeps the container usable, so a recreated view can
        // add new subscriptions.
        disposables.clear();
        super.onDestroyView();
    }

    private class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code; the padding values are pixels, not dp.
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 28, 32, 28);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HelpCenterArticle article = articles.get(position);
            ((TextView) holder.itemView).setText(article.getTitle());
            // The lambda captures the article bound at this position, so a tap opens that article.
            holder.itemView.setOnClickListener(v -> open(article));
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
