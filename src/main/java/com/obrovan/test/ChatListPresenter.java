package com.obrovan.test;

/**
 * Loads the people of a chat room one may talk to privately.
 */
public interface ChatListPresenter extends BasePresenter {
    void loadConversations(String roomId, String targetId, boolean refresh);
}
