/*
 * Shows each AmountChip as a square 48dp ImageView. A chip is at full opacity when it reports
 * itself selected and at half opacity otherwise. setData installs the list and marks the chip at
 * initialSelection as picked before redrawing. Taps go to the listener as the holder's current
 * position, and the adapter does not change which chip is selected, so the listener has to update
 * the chips and ask for a redraw.
 */
package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of image chips; a tap reports the chip's index, and a picked chip shows at full opacity.
 */
public class ChipAdapter<T extends AmountChip> extends RecyclerView.Adapter<ChipAdapter.ChipHolder> {
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Applied on every setData call; an index outside 0..size-1, such as -1, marks nothing.
     */
    private final int initialSelection;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /** initialSelection: the chip picked when data is set, or -1 for none. */
    public ChipAdapter(int initialSelection) {
        this.initialSelection = initialSelection;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItemCount never sees null. The given list is
        // stored as is, so the caller's later changes to it appear after a notify.
        this.data = data != null ? data : new ArrayList<>();
        if (initialSelection >= 0 && initialSelection < this.data.size()) {
            this.data.get(initialSelection).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int index) {
        return data.get(index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 48dp to pixels: at density 3.0 the square is 48 * 3 = 144 px. The cast drops
        // fractions, so 48 * 1.33 = 63.84 becomes 63.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ChipHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        T chip = data.get(position);
        ImageView image = (ImageView) holder.itemView;
        // A resource id of 0 skips setImageResource, so a reused view keeps the drawable from its
        // previous binding.
        if (chip.getResId() != 0) {
            image.setImageResource(chip.getResId());
        }
        image.setAlpha(chip.isSelected() ? 1f : 0.5f);
        image.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because rows may have
            // moved since binding. NO_POSITION during a layout change drops the tap.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        ChipHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
