package com.obrovan.test;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chat.ChatRoom;

/**
 * The room grid of the chat room title popup; the open room is shown selected.
 */
public class RoomGridAdapter extends TextRowAdapter<ChatRoom> {
    private final String currentId;
    private IndexCallback listener;

    public RoomGridAdapter(String currentId) {
        this.currentId = currentId;
    }

    public void setOnRoomClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatRoom room = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(room.getRoomName());
        view.setSelected(currentId != null && currentId.equals(room.getRyChatRoomId()));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onIndexChanged(holder.getBindingAdapterPosition());
        });
    }
}
