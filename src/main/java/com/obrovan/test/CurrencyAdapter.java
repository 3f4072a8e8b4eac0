package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.homepage.CurrencyInfo;

/** Currencies by code, the picked one marked; a tap reports its position. */
public class CurrencyAdapter extends BaseListAdapter<CurrencyInfo, CurrencyAdapter.Holder> {
    private final boolean tablet;
    private IndexCallback onItemClickListener;

    public CurrencyAdapter(boolean tablet) {
        this.tablet = tablet;
    }

    public void setOnItemClickListener(IndexCallback listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTwoLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CurrencyInfo info = getItem(position);
        holder.binding.titleText.setText(info.getCur());
        holder.binding.subText.setText("\u2713");
        holder.binding.subText.setVisibility(info.isPick() ? View.VISIBLE : View.GONE);
        holder.binding.titleText.setTextSize(tablet ? 18 : 15);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onIndexChanged(holder.getAdapterPosition());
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
