/*
 * Shows inner's items at the same positions and, while footerVisible is true, one extra row at
 * position inner.getItemCount() inflated from footerLayout. The observer set up in the constructor
 * repeats inner's change notices on this adapter with the same positions, which holds because the
 * footer sits after every inner item; moves become a full refresh. Showing or hiding the footer
 * sends a single insert or removal at that end position.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a footer row (the given layout) shown while more items can load.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Inner view types must differ from this value, or onCreateViewHolder would build a footer
    // view for inner rows.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final int footerLayout;
    private final RecyclerView.Adapter inner;
    private boolean footerVisible;

    public LoadMoreAdapter(int footerLayout, RecyclerView.Adapter inner) {
        this.footerLayout = footerLayout;
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            // A move is reported as a full change, so moved rows are redrawn without a move
            // animation.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    // Returns early when nothing changes, so an insert or removal is never signalled twice; with
    // 20 inner items the footer is inserted or removed at index 20.
    public void setLoadMoreVisible(boolean visible) {
        if (footerVisible == visible) return;
        footerVisible = visible;
        if (visible) {
            notifyItemInserted(inner.getItemCount());
        } else {
            notifyItemRemoved(inner.getItemCount());
        }
    }

    // setLoadingVisible, setLoadingMore, setLoadMoreEnabled and showLoadMore all do exactly what
    // setLoadMoreVisible does.
    public void setLoadingVisible(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoadingMore(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void setLoadMoreEnabled(boolean visible) {
        setLoadMoreVisible(visible);
    }

    public void showLoadMore(boolean visible) {
        setLoadMoreVisible(visible);
    }

    // True only for the one slot after the last inner item while the footer is shown; with an
    // empty inner list that slot is 0.
    private boolean isFooter(int position) {
        return footerVisible && position == inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    // The footer has nothing to bind, so only inner positions are passed on.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        }
    }

    // Footer holders were not made by inner, so inner only sees its own holders recycled.
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            inner.onViewRecycled(holder);
        }
    }

    // With 20 inner items and the footer shown this gives 21.
    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerVisible ? 1 : 0);
    }
}
