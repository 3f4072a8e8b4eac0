package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;

import java.util.List;

/**
 * What RedEnvelopeChatPresenter shows: the stored rooms and the outcome of a room check.
 */
public interface ChatRoomsView {
    void showRooms(List<ChatRoomRecord> rooms);

    void onRoomCheckPassed(int index, String message, ChatRoom room);

    void onRoomCheckFailed(int index, String message, ChatRoom room);
}
