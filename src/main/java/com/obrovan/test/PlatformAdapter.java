package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The platforms of the first home game type, side by side; a tap reports its index. */
public class PlatformAdapter extends BaseListAdapter<PlatformRsp, RecyclerView.ViewHolder> {
    private IndexCallback listener;

    public void setOnItemClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlatformRsp platform = getItem(position);
        ((TextView) holder.itemView).setText(platform.getName() != null ? platform.getName() : platform.getCode());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onIndexChanged(holder.getAdapterPosition());
        });
    }
}
