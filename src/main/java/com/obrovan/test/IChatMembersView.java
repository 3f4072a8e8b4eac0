package com.obrovan.test;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.List;

/**
 * Shows the members ChatMembersPresenter loaded.
 */
public interface IChatMembersView {
    void showRoomMembers(List<ConversationItem> members);
}
