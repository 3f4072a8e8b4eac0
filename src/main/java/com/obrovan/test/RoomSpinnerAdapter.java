/*
 * Spinner adapter over a list of strings. The closed spinner shows the chosen text centred in the
 * default colour. Each dropdown row is inflated fresh, coloured as selected when its position
 * equals selectedPosition, and shows its divider except on the last row.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

public class RoomSpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final List<String> items;
    /**
     * Starts at 0 and only affects dropdown colours; setting it does not refresh views, so the
     * change shows on the next dropdown draw.
     */
    private int selectedPosition;

    public RoomSpinnerAdapter(Context context, int layoutId, List<String> items) {
        super(context, layoutId, items);
        this.context = context;
        this.items = items;
        this.selectedPosition = 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public List<String> getItems() {
        return items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View rowView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutResIds.itemSpinnerDropdown, parent, false);
        TextView label = (TextView) rowView.findViewById(IdRes.tvLabel);
        View divider = rowView.findViewById(IdRes.divider);
        label.setGravity(Gravity.CENTER);
        // The helper gets false only for the last position, for example position 4 of 5 items.
        ViewAnimUtils.setVisibleOrInvisible(divider, position != getItems().size() - 1);

        if (selectedPosition == position) {
            label.setTextColor(ContextCompat.getColor(context, ColorRes.selectedText));
        } else {
            label.setTextColor(ContextCompat.getColor(context, ColorRes.normalText));
        }

        label.setText(items.get(position));
        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Relies on the layout passed to the constructor being a TextView, as the cast requires.
        TextView rowView = (TextView) super.getView(position, convertView, parent);
        rowView.setTextColor(ContextCompat.getColor(context, ColorRes.defaultText));
        rowView.setText(items.get(position));
        rowView.setGravity(Gravity.CENTER);
        return rowView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
