/*
 * Shows a list of AmountItem chips in one of two modes chosen by selectAll: plain text chips that
 * report taps by position, or input chips that write valid amounts back into the items. The owner
 * sets listeners, the limit and the mode, then calls setItems, which copies the list and marks the
 * start chip; later edits change the shared AmountItem objects in place. Mode and items only show
 * on views bound after they are set.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of quick amount chips. A tap toggles a chip. In select-all (edit) mode every chip shows
 * its amount in an input; an edit within the single-bet limit is stored and reported to the
 * Listener.
 */
public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.ChipHolder> {
    public interface Listener {
        void onAmountChanged(int index);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Final, so setItems marks this same chip selected on every call while it fits the new list.
     */
    private final int selectedIndex;
    private List<AmountItem> items = new ArrayList<>();
    private Listener listener;
    private OnItemClickListener onItemClickListener;
    private double singleBetLimit;
    private boolean selectAll;

    /** selectedIndex: the chip picked at start, or -1 for none. */
    public AmountAdapter(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSingleBetLimit(double singleBetLimit) {
        this.singleBetLimit = singleBetLimit;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setItems(List<AmountItem> items) {
        // The list is copied but the AmountItem objects are shared, so the selected flag and
        // edited amounts change the caller's items too.
        this.items = new ArrayList<>(items != null ? items : new ArrayList<>());
        if (selectedIndex >= 0 && selectedIndex < this.items.size()) {
            this.items.get(selectedIndex).setSelected(true);
        }
    }

    public List<AmountItem> getItems() {
        return items;
    }

    public AmountItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, taken from the current mode.
        return selectAll ? 1 : 0;
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 56 dp in pixels, e.g. 112 at density 2.0; it sets the row height and the size of the
        // square text view inside.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        TextView text;
        if (viewType == 1) {
            EditText edit = new EditText(context);
            // Digits with a decimal point, matching the double parse in onAmountEdited.
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            text = edit;
        } else {
            text = new TextView(context);
        }
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        frame.addView(text, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return new ChipHolder(frame, text);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        AmountItem item = items.get(position);
        // The old watcher must come off before setText, else setting the text of a recycled row
        // would fire it and run onAmountEdited with the new value.
        if (holder.watcher != null) {
            holder.textView.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        holder.textView.setText(DecimalUtils.formatAmount(item.getAmount()));
        if (item.getResId() != 0) {
            holder.textView.setBackgroundResource(item.getResId());
        }
        // Unselected chips are dimmed to 0.6 except in select-all mode, where every chip is fully
        // opaque.
        holder.itemView.setAlpha(item.isSelected() || selectAll ? 1f : 0.6f);
        holder.itemView.setBackgroundColor(item.isSelected() ? Color.rgb(255, 193, 7) : Color.TRANSPARENT);
        if (selectAll) {
            holder.itemView.setOnClickListener(null);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires on each keystroke, so typing 25 stores 2 and then 25, each reported to
                    // the listener.
                    onAmountEdited(holder.getAdapterPosition(), s.toString());
                }
            };
            holder.textView.addTextChangedListener(holder.watcher);
        } else {
            // The position is read at click time, since the row may have moved since it was bound.
            View.OnClickListener click = v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            };
            holder.itemView.setOnClickListener(click);
            holder.textView.setOnClickListener(click);
        }
    }

    private void onAmountEdited(int position, String text) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        // Rejects zero and negative amounts, and amounts over the limit when one is set; with
        // limit 500, 600 leaves the old amount while 250 is stored. A limit of 0 means no cap.
        if (amount <= 0 || (singleBetLimit > 0 && amount > singleBetLimit)) {
            return;
        }
        items.get(position).setAmount(amount);
        if (listener != null) {
            listener.onAmountChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        /**
         * The watcher now attached to textView, kept so the next bind can remove it.
         */
        TextWatcher watcher;

        ChipHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }
}
