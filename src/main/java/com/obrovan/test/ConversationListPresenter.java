package com.obrovan.test;

/**
 * Loads the room's service staff for the conversation list tabs.
 */
public interface ConversationListPresenter extends BasePresenter {
    void loadConversations(String roomId);
}
