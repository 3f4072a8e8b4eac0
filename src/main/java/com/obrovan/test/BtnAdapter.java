/*
 * Feeds a grid with one centred blue text cell per BettingOption, showing its operator text. A tap
 * on a cell passes that cell's position to the listener from setOnItemClickListener; with no
 * listener set, taps do nothing. setItems replaces the whole list and refreshes the grid.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.origin.entity.betting.BettingOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick-pick buttons of a ball row (all, big, small, odd, even, clear); a tap reports the index.
 */
public class BtnAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final Context context;
    /**
     * Starts empty, so the grid shows no cells until setItems is called.
     */
    private List<BettingOption> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BtnAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<BettingOption> items) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BettingOption getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new TextView is created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(items.get(position).getOperator());
        view.setGravity(Gravity.CENTER);
        // These padding values are in pixels, not dp, so the spacing changes with screen density.
        view.setPadding(4, 8, 4, 8);
        view.setTextColor(Color.rgb(25, 118, 210));
        // The click listener is set again on every bind, so a recycled cell reports its current
        // position rather than the one it was first made for.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Only the index goes out, so the receiver looks up the option in its own list,
                // for example tapping the third cell reports 2.
                onItemClickListener.onItemClick(position);
            }
        });
        return view;
    }
}
