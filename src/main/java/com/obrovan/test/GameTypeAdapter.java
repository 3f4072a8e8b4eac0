/*
 * Shows one text cell per tab item, labelled with the item's type name. The cell at the selected
 * index is blue with white text and the others are grey. A tap moves the selection to the tapped
 * cell, redraws every cell and then tells the index callback. updateData does the same as setData,
 * and setSelectedPosition the same as setSelected.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of game-type tabs; the selected tab is highlighted and a tap reports its index.
 */
public class GameTypeAdapter extends RecyclerView.Adapter<GameTypeAdapter.Holder> {
    private final List<TabItem> items = new ArrayList<>();
    private IndexCallback indexCallback;
    /**
     * Index of the highlighted tab, 0 until set. It is not checked against the list, so an index
     * past the end highlights nothing.
     */
    private int selected;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    /**
     * Copies the items into the adapter's own list, and null clears it. The selected index is
     * kept, so after new data it may point at a different tab.
     */
    public void setData(List<? extends TabItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void updateData(List<? extends TabItem> data) {
        setData(data);
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setMaxLines(1);
        int pad = ViewAnimUtils.dpToPxRounded(8f, parent.getContext());
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items.get(position).getTypeName());
        boolean isSelected = position == selected;
        text.setBackgroundColor(isSelected ? Color.parseColor("#1976D2") : Color.parseColor("#EEEEEE"));
        text.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#333333"));
        text.setOnClickListener(v -> {
            // The position is read when the tap happens rather than the bound position, because
            // the list may have changed since binding. NO_POSITION means the holder no longer maps
            // to an item, so the tap is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection is updated before the callback runs, so the redraw is already
            // requested when the callback sees the index.
            setSelected(at);
            if (indexCallback != null) {
                indexCallback.onIndexChanged(at);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
