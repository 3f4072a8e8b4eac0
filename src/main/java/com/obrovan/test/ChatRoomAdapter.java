/*
 * Shows each room of its own list as a text row and reports taps by position through an
 * IndexCallback. The list changes only through replaceItems or appendItems, and getItem maps a
 * reported position back to its room.
 */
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
        // start is the old size, so appending three rooms to five notifies positions 5 to 7.
        notifyItemRangeInserted(start, rooms.size());
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    public ChatRoom getItem(int position) {
        // Out-of-range positions, such as -1 from a tap on a row being removed, give null instead
        // of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void release() {
        indexCallback = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(TextRowAdapter.row(parent)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatRoom room = items.get(position);
        ((TextView) holder.itemView).setText(room.getRoomName());
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, so rows moved after binding report their current
            // index; after release, taps do nothing.
            if (indexCallback != null) indexCallback.onIndexChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
