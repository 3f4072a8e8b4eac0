/*
 * List adapter that shows each BettingOption as a check box plus the operator name and reuses rows
 * through a view holder stored as the row's tag. Clicking either the box or the name sets the box
 * to the opposite of the option's selected flag and reports the row position to an IndexCallback.
 * The adapter never changes the option itself, so whoever owns the callback has to update the
 * selection and refresh the list.
 */
package com.obrovan.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import com.alpha.origin.entity.betting.BettingOption;

public class BettingAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until setItems is called; getCount reports zero for null.
     */
    private List<BettingOption> items;
    private IndexCallback listener;

    public BettingAdapter(Context context) {
        this.context = context;
    }

    public List<BettingOption> getItems() {
        return items;
    }

    @Override
    public BettingOption getItem(int position) {
        return items.get(position);
    }

    /**
     * Stores the given reference without copying or notifying; call notifyDataSetChanged
     * afterwards to redraw.
     */
    public void setItems(List<BettingOption> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    private void onCheckBoxClick(BettingViewHolder holder, BettingOption item, View v) {
        // Uses the model flag rather than the box's current state, so the box shows the toggled
        // value of the model until the model changes.
        holder.checkBox.setChecked(!item.isSelected());
        if (listener != null) {
            // The tag holds the position set in getView, so a recycled view reports the row it
            // currently shows.
            int index = (int) v.getTag();
            listener.onIndexChanged(index);
        }
    }

    private void onRowClick(BettingViewHolder holder, BettingOption item, View v) {
        holder.checkBox.setChecked(!item.isSelected());
        if (listener != null) {
            int index = (int) v.getTag();
            listener.onIndexChanged(index);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BettingViewHolder holder;
        if (convertView == null) {
            ItemBettingBinding binding = ItemBettingBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new BettingViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BettingViewHolder) convertView.getTag();
        }
        final BettingOption item = getItem(position);
        // Tags and listeners are bound again on every call because convertView may come from
        // another position.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(v -> onCheckBoxClick(holder, item, v));
        holder.nameView.setTag(position);
        holder.nameView.setOnClickListener(v -> onRowClick(holder, item, v));
        // setChecked does not fire the click listeners set above, so restoring the model state
        // here triggers no callback.
        holder.checkBox.setChecked(item.isSelected());
        holder.nameView.setText(item.getOperator());
        return convertView;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
