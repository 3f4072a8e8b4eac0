/*
 * Shows each play's name as a centred text cell, painting the cell whose position equals
 * selectedPlayIndex red with white text and every other cell light grey with dark text. setPlays
 * swaps the list and redraws at once. setSelectedPlayIndex only stores the index, so the caller
 * must refresh the adapter before the new highlight appears. A tap does not change the selection
 * itself; it reports the tapped position through IndexCallback and leaves the rest to the
 * receiver.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.betting.LotteryPlay;

import java.util.ArrayList;
import java.util.List;

/**
 * The plays of one play group as cells; the selected play is highlighted and a tap reports the
 * cell's index.
 */
public class PlayItemAdapter extends RecyclerView.Adapter<PlayItemAdapter.PlayHolder> {
    private List<LotteryPlay> plays = new ArrayList<>();
    /**
     * -1 matches no position, so no cell is highlighted until an index is set.
     */
    private int selectedPlayIndex = -1;
    private IndexCallback indexCallback;

    public void setPlays(List<LotteryPlay> plays) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read null.
        this.plays = plays != null ? plays : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setSelectedPlayIndex(int selectedPlayIndex) {
        // Nothing is redrawn here; bound cells keep their old colours until the adapter is
        // notified.
        this.selectedPlayIndex = selectedPlayIndex;
    }

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    @NonNull
    @Override
    public PlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        // Converts 8dp to pixels; on a screen of density 2.0 this gives 16px on every side.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PlayHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        cell.setText(plays.get(position).getPlayName());
        boolean selected = position == selectedPlayIndex;
        cell.setTextColor(selected ? Color.WHITE : Color.rgb(33, 33, 33));
        cell.setBackgroundColor(selected ? Color.rgb(211, 47, 47) : Color.rgb(238, 238, 238));
        cell.setOnClickListener(v -> {
            if (indexCallback != null) {
                // The position is read when the tap happens rather than taken from the bind-time
                // position, so it stays right after items shift; it is RecyclerView.NO_POSITION
                // (-1) if the holder is no longer bound.
                indexCallback.onIndexChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return plays.size();
    }

    static class PlayHolder extends RecyclerView.ViewHolder {
        PlayHolder(View itemView) {
            super(itemView);
        }
    }
}
