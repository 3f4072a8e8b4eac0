package com.obrovan.test;

/**
 * Loads the members of one chat room (ChatMembersPresenter).
 */
public interface IChatMembersPresenter {
    void loadRoomMembers(String chatId);
}
