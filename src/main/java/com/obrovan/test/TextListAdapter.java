package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Rows of plain text, the checked row marked; a tap reports its position. */
public class TextListAdapter extends BaseListAdapter<String, TextListAdapter.Holder> {
    private IndexCallback indexCallback;
    private int checked = -1;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTwoLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.titleText.setText(getItem(position));
        holder.binding.subText.setText("\u2713");
        holder.binding.subText.setVisibility(position == checked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (indexCallback != null) {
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
