/*
 * Builds each grid cell in code as a padded TextView and binds it to one TrendMenu from a list
 * fixed at construction, marking the entry whose lottery id equals gameCode. The same listener is
 * set on every cell; it finds the chosen lottery through the cell's tag rather than through the
 * adapter position.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a type's lotteries in the trend picker. Each cell (id tvLottery) carries its
 * TrendMenu as tag for the click listener; the lottery already shown (gameCode) is highlighted.
 */
public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.CellHolder> {
    private final Context context;
    private final String gameCode;
    private final List<? extends TrendMenu> lotteries;
    private final View.OnClickListener itemClickListener;

    public LotteryAdapter(Context context, String gameCode, List<? extends TrendMenu> lotteries,
                          View.OnClickListener itemClickListener) {
        this.context = context;
        this.gameCode = gameCode;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.lotteries = lotteries != null ? lotteries : new ArrayList<>();
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setId(IdRes.tvLottery);
        cell.setGravity(Gravity.CENTER);
        // Converts 10dp to pixels, truncating the result: at density 2.75 this gives 27 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        TrendMenu lottery = lotteries.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(lottery.getLotteryName());
        // The tag is set on every bind because cells are recycled; a stale tag would make a click
        // pick the lottery the cell showed before.
        cell.setTag(lottery);
        // A null gameCode matches nothing, so no cell is highlighted; the id comparison is exact
        // and case-sensitive.
        boolean current = gameCode != null && gameCode.equals(lottery.getLotteryId());
        cell.setTextColor(current ? Color.WHITE : Color.rgb(33, 33, 33));
        cell.setBackgroundColor(current ? Color.rgb(25, 118, 210) : Color.rgb(238, 238, 238));
        cell.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(View itemView) {
            super(itemView);
        }
    }
}
