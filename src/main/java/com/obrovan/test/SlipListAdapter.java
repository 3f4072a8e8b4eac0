package com.obrovan.test;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.BetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of betting slips; the delete button of a row reports its index to deleteListener.
 */
abstract class SlipListAdapter extends RecyclerView.Adapter<SlipRowViews> {
    protected final List<BetItem> items = new ArrayList<>();
    protected IndexCallback deleteListener;

    public void setItems(List<BetItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<BetItem> getItems() {
        return items;
    }

    public BetItem getItem(int position) {
        return items.get(position);
    }

    /** Newest slip first. */
    public void addSlip(BetItem slip) {
        items.add(0, slip);
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SlipRowViews onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SlipRowViews.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SlipRowViews holder, int position) {
        holder.bind(items.get(position));
        holder.deleteView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && deleteListener != null) {
                deleteListener.onIndexChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
