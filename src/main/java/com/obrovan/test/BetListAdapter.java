/*
 * Shows each BetItem as one plain TextView: the play name and bet numbers on the first line, then
 * the bet count times the formatted cost.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.betting.BetItem;

import java.util.Locale;

/**
 * The bets of the chat strip's confirm dialog: play, numbers, and count x cost.
 */
public class BetListAdapter extends BaseListAdapter<BetItem, ListViewHolder> {

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.rgb(33, 33, 33));
        // Padding is in raw pixels, not dp.
        view.setPadding(12, 8, 12, 8);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        BetItem item = getItem(position);
        // For a bet count of 3 the second line starts "3 x ", followed by
        // DecimalUtils.formatAmount of the cost. The fixed locale formats %d the same way on every
        // device.
        holder.textView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s  %s\n%d x %s",
                item.getPlayChildName(), item.getLotteryNumber(), item.getBetCount(),
                DecimalUtils.formatAmount(item.getCostAmount())));
    }
}
