package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.ArrayList;
import java.util.List;

/** Help articles by title; a tap reports its position. addAll appends a further page. */
public class EssayAdapter extends BaseListAdapter<HelpCenterArticle, EssayAdapter.Holder> {
    private IndexCallback indexCallback;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void addAll(List<HelpCenterArticle> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        List<HelpCenterArticle> all = new ArrayList<>(getData());
        int start = all.size();
        all.addAll(more);
        setData(all);
        notifyItemRangeInserted(start, more.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTwoLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.titleText.setText(getItem(position).getTitle());
        holder.binding.subText.setVisibility(View.GONE);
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
