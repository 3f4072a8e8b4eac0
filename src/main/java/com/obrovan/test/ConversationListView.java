package com.obrovan.test;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.List;

/**
 * The conversation list screen (ChatConversationListActivity).
 */
public interface ConversationListView {
    void showConversations(List<ConversationItem> data);
}
