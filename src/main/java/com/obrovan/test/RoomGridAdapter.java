package com.obrovan.test;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chat.ChatRoom;

/**
 * The room grid of the chat room title popup; the open room is shown selected.
 */
public class RoomGridAdapter extends BaseListAdapter<ChatRoom, RecyclerView.ViewHolder> {
    private final String currentId;
    private IndexCallback listener;

    public RoomGridAdapter(String currentId) {
        this.currentId = currentId;
    }

    public void setOnRoomClickListener(IndexCallback listener) {
        this.listener = listener;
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
        ChatRoom room = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(room.getRoomName());
        view.setSelected(currentId != null && currentId.equals(room.getRyChatRoomId()));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onIndexChanged(holder.getBindingAdapterPosition());
        });
    }
}
