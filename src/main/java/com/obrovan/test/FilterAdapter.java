package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The number picks of the filter panel: each cell (a ball text tv_ball and a tick iv_selected,
 * hidden at first) hands its view to the click listener, which toggles it.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.CellHolder> {
    private final Context context;
    private final List<String> numbers;
    private final View.OnClickListener listener;

    public FilterAdapter(Context context, List<String> numbers, View.OnClickListener listener) {
        this.context = context;
        this.numbers = numbers != null ? numbers : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        TextView ball = new TextView(context);
        ball.setId(IdRes.tv_ball);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(Color.rgb(33, 33, 33));
        ball.setBackgroundResource(DrawableRes2.bg_ball_normal);
        ImageView tick = new ImageView(context);
        tick.setId(IdRes.iv_selected);
        tick.setImageResource(android.R.drawable.checkbox_on_background);
        tick.setVisibility(View.GONE);
        cell.addView(ball, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        cell.addView(tick, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.END | Gravity.TOP));
        return new CellHolder(cell, ball);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        holder.ballView.setText(numbers.get(position));
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final TextView ballView;

        CellHolder(View itemView, TextView ballView) {
            super(itemView);
            this.ballView = ballView;
        }
    }
}
