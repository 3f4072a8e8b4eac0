package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 30;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void footerFollowsTheRowsAndScrollingToTheEndAsksForMore() {
        Context context = RuntimeEnvironment.getApplication();
        RowAdapter rows = new RowAdapter();
        LoadMoreAdapter adapter = new LoadMoreAdapter(android.R.layout.simple_list_item_1, rows);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        int[] loads = {0};
        list.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });

        adapter.setLoadMoreVisible(true);
        assertEquals(31, adapter.getItemCount());
        assertTrue(adapter.getItemViewType(30) != adapter.getItemViewType(29));

        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        list.scrollBy(0, 1000);
        assertEquals(0, loads[0]);
        list.scrollBy(0, 100000);
        assertEquals(1, loads[0]);

        rows.count = 35;
        rows.notifyDataSetChanged();
        adapter.setLoadMoreVisible(false);
        assertEquals(35, adapter.getItemCount());
    }
}
