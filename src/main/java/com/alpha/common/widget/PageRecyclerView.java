/*
 * A scroll listener added in the constructor waits for each scroll to come to rest. It then reads
 * the first visible position from a LinearLayoutManager and notifies the registered listener only
 * when that position differs from the last one seen. No paging or snapping happens here; the view
 * only reports positions.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that reports the first fully visible position whenever a scroll settles on a new one.
 */
public class PageRecyclerView extends RecyclerView {

    public interface OnPageChangeListener {
        void onPageChanged(int position);
    }

    private OnPageChangeListener pageChangeListener;
    /**
     * Starts at NO_POSITION, so the first settled scroll onto any item is reported.
     */
    private int lastPage = NO_POSITION;

    public PageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state counts. With any other layout manager, or none, the listener
                // does nothing.
                if (newState != SCROLL_STATE_IDLE || !(getLayoutManager() instanceof LinearLayoutManager)) return;
                int page = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                // NO_POSITION occurs for an empty list. lastPage still advances when no listener
                // is set, so a listener added later hears only later changes.
                if (page != NO_POSITION && page != lastPage) {
                    lastPage = page;
                    if (pageChangeListener != null) pageChangeListener.onPageChanged(page);
                }
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }
}
