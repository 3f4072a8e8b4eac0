/*
 * Flattens the recent draws into one list of number strings, one grid cell each, and colors a cell
 * when matches accepts it. A number is accepted when it is a key of the picked map; otherwise the
 * current filter decides. The filter is computed from the number's value and columns on every
 * bind.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.trend.TrendItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recent draws as a grid of numbers (columns per row), each marked when it is a picked number
 * or matches the filter: 0 big, 1 small, 2 odd, 3 even, 4 big odd, 5 big even, 6 small odd,
 * 7 small even, -1 none. Big means above half the largest number of the lottery (columns).
 */
public class OptionGridAdapter extends RecyclerView.Adapter<OptionGridAdapter.NumberHolder> {
    private final Context context;
    private final List<String> cells = new ArrayList<>();
    private final Map<String, String> selectedItems;
    private final int columns;
    private int filterType = -1;

    public OptionGridAdapter(Context context, List<TrendItem> trendList, Map<String, String> selectedItems,
                             String lotteryCode, int columns) {
        this.context = context;
        this.selectedItems = selectedItems;
        this.columns = columns;
        // Each draw's value is split into its numbers and appended in order, so a null trend list
        // gives an empty grid.
        if (trendList != null) {
            for (TrendItem item : trendList) {
                cells.addAll(BetUtils.splitNumbers(item.getValue()));
            }
        }
    }

    /**
     * Takes effect on the cells bound next; the adapter does not refresh itself.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    boolean matches(String text) {
        // Picked numbers are marked whatever the filter, and before parsing, so a picked text that
        // is not a number is still marked.
        if (selectedItems != null && selectedItems.containsKey(text)) {
            return true;
        }
        // Text that is not an integer matches no filter.
        int n;
        try {
            n = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        // Big means strictly above half the columns. With 10 columns, 6 is big (12 > 10) and 5 is
        // small (10 is not above 10).
        boolean big = n * 2 > columns;
        boolean odd = n % 2 == 1;
        switch (filterType) {
            case 0: return big;
            case 1: return !big;
            case 2: return odd;
            case 3: return !odd;
            case 4: return big && odd;
            case 5: return big && !odd;
            case 6: return !big && odd;
            case 7: return !big && !odd;
            // -1 and any unknown filter mark nothing beyond the picked numbers.
            default: return false;
        }
    }

    @NonNull
    @Override
    public NumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(4, 8, 4, 8);
        return new NumberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String text = cells.get(position);
        boolean on = matches(text);
        view.setText(text);
        view.setTextColor(on ? Color.WHITE : Color.rgb(33, 33, 33));
        view.setBackgroundColor(on ? Color.rgb(211, 47, 47) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    static class NumberHolder extends RecyclerView.ViewHolder {
        NumberHolder(TextView itemView) {
            super(itemView);
        }
    }
}
