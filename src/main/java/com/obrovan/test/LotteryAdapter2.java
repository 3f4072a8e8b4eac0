/*
 * Keeps its own copy of the rows: setData replaces the list and refreshes everything, and
 * setLotteryType decides at bind time how the draw numbers are spaced. Rows are plain padded
 * TextViews built in code, one per BettingOption2.
 */
package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BettingOption2;

import java.util.ArrayList;
import java.util.List;

/**
 * The banker room's lottery panel: one row per recent draw, its period and numbers.
 */
public class LotteryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BettingOption2> items = new ArrayList<>();
    private String lotteryType;

    /**
     * Takes effect only on the next bind; rows already shown keep their spacing until data is set
     * again.
     */
    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setData(List<BettingOption2> data) {
        items.clear();
        // Copies the entries, so later changes to the caller's list do not show up; null simply
        // empties the panel.
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** Mark Six draws keep their separators; other lotteries list the numbers apart. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BettingOption2 item = items.get(position);
        String numbers = item.getLotteryNumber() == null ? "" : item.getLotteryNumber();
        // For example, "3,8,1" shows as "3  8  1" unless the type is Mark Six; a missing number
        // leaves only the period on the row.
        if (!BetUtils.isMarkSix(lotteryType)) numbers = numbers.replace(",", "  ");
        ((TextView) holder.itemView).setText(item.getPeriodNo() + "    " + numbers);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
