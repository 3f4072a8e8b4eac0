package com.obrovan.test;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.List;

/**
 * The private chat partner list (ChatListFragment).
 */
public interface ChatListView {
    void onDataLoaded(List<ConversationItem> data);
}
