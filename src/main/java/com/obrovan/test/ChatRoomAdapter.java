package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chat.ChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of the room picker; a tap reports the position.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ChatRoom> items = new ArrayList<>();
    private IndexCallback indexCallback;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void replaceItems(List<ChatRoom> rooms) {
        items.clear();
        items.addAll(rooms);
        notifyDataSetChanged();
    }

    public void appendItems(List<ChatRoom> rooms) {
        int start = items.size();
        items.addAll(rooms);
        notifyItemRangeInserted(start, rooms.size());
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public ChatRoom getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void release() {
        indexCallback = null;
    }

    static TextView row(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatRoom room = items.get(position);
        ((TextView) holder.itemView).setText(room.getRoomName());
        holder.itemView.setOnClickListener(v -> {
            if (indexCallback != null) indexCallback.onIndexChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
