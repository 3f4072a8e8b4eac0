/*
 * Row creation and click wiring live here, so a subclass only writes bindRow. The holder keeps the
 * inflated binding, so rebinding a recycled row reuses its views.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Rows of item_two_line (a title and a sub text) filled by bindRow; a tap reports the row's position. */
public abstract class TwoLineAdapter<T> extends BaseListAdapter<T, TwoLineAdapter.Holder> {
    private IndexCallback indexCallback;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    protected abstract void bindRow(ItemTwoLineBinding binding, T item, int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTwoLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindRow(holder.binding, getItem(position), position);
        // The listener is set on every bind, replacing the one left by the row's earlier item.
        holder.itemView.setOnClickListener(v -> {
            if (indexCallback != null) {
                // Reads the position at tap time rather than the bound one, so the index stays
                // right after items move. During a layout change it can be
                // RecyclerView.NO_POSITION (-1), which is passed on as is.
                indexCallback.onIndexChanged(holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemTwoLineBinding binding;

        Holder(ItemTwoLineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
