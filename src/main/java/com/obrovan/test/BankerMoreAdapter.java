/*
 * Shows one row per icon resource id passed to setItems. Each row is a plain TextView built in
 * code, with the icon at its start side and the label chosen by row position. A tap forwards the
 * row's current adapter position to the listener.
 */
package com.obrovan.test;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the banker room's more menu: each an icon with its label (0 ranking, 1 details); a tap
 * reports the row's position.
 */
public class BankerMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Labels are matched by position, not by icon. Row 0 gets the ranking label and row 1 the
     * details label, and any third or later row gets an empty label.
     */
    private static final int[] LABELS = {R.string.banker_menu_rank, R.string.banker_menu_detail};
    private final List<Integer> items = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * Copies the ids into this adapter's own list, so later changes to the caller's list are not
     * seen. notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List<Integer> icons) {
        items.clear();
        items.addAll(icons);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px. The same value is used for
        // the padding and for the gap between icon and text.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setCompoundDrawablePadding(pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        // The icon goes on the start side (left in left-to-right layouts) at its intrinsic size,
        // with no other drawables.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(items.get(position), 0, 0, 0);
        row.setText(position < LABELS.length ? row.getContext().getString(LABELS[position]) : "");
        row.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row is bound, so it stays
            // right after rows shift. It can be RecyclerView.NO_POSITION (-1) for a row that is
            // being removed.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
