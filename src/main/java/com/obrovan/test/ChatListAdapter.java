/*
 * Shows one text row per private-chat contact from TextRowAdapter's items, labelled with the
 * nickname or name plus the unread count from RongIMClient, and reports taps through
 * IndexCallback.
 */
package com.obrovan.test;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chat.ConversationItem;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * People to chat with privately, with their unread count; a tap reports the position.
 */
public class ChatListAdapter extends TextRowAdapter<ConversationItem> {
    private IndexCallback indexCallback;

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationItem item = getItem(position);
        // An empty nickname falls back to the name; with 3 unread messages the row reads "name
        // (3)", and with 0 it reads just the name.
        String name = TextUtils.isEmpty(item.getNickName()) ? item.getName() : item.getNickName();
        int unread = RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, item.getId());
        ((TextView) holder.itemView).setText(unread > 0 ? name + " (" + unread + ")" : name);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of being captured at bind, so it matches
            // the row after inserts or removals.
            if (indexCallback != null) indexCallback.onIndexChanged(holder.getBindingAdapterPosition());
        });
    }
}
