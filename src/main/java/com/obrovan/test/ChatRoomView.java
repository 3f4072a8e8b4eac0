/*
 * Lists the callbacks the room picker receives: a loaded page, a failed load, the chosen room, and
 * a room that still needs its password.
 */
package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatRoom;

/**
 * The room picker's side of ChatRoomPresenterImpl.
 */
public interface ChatRoomView {
    void onRoomsLoaded(int totalAmount, ChatRoomResult result, boolean loadMore);

    void onLoadFailed(ChatRoomResult result, int totalPage, int totalItem, boolean loadMore);

    void onRoomSelected(ChatRoom room);

    void onPasswordRequired(ChatRoom room, String id, String type, String needPwd);
}
