/*
 * Shows DetailItem rows in a RecyclerView, one plain TextView per row built in code rather than
 * inflated from a layout. onCreateViewHolder makes the view, and onBindViewHolder fills it with
 * two lines from the item at that position, with both amounts passed through
 * DecimalUtils.formatAmount.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * Rows of the chase detail dialog: period, play, numbers, and count x cost x multiple.
 */
public class DetailAdapter extends BaseListAdapter<DetailItem, DetailAdapter.DetailHolder> {

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.rgb(33, 33, 33));
        // setPadding takes pixels, so the inset is 12 by 8 px whatever the screen density.
        view.setPadding(12, 8, 12, 8);
        return new DetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        // The total on the second line comes from getAmount, not from multiplying the shown
        // factors here.
        DetailItem item = getItem(position);
        ((TextView) holder.itemView).setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s  %s  %s\n%d x %s x %d = %s",
                item.getPeriodNo(), item.getPlayChildName(), item.getLotteryNumber(), item.getBetCount(),
                DecimalUtils.formatAmount(item.getCostAmount()), item.getTrackMulti(),
                DecimalUtils.formatAmount(item.getAmount())));
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        DetailHolder(TextView itemView) {
            super(itemView);
        }
    }
}
