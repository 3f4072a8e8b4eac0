/*
 * Receives the outcome of a chat room join started by ChatRoomPresenter2 and passes it on through
 * the presenter's static accessors. On failure it shows a toast with the join_room_failed text
 * followed by the error code value. On success it notifies ChatManager and forwards the stored
 * room values to the view.
 */
package com.obrovan.test;

import io.rong.imlib.RongIMClient;

class JoinRoomCallback extends RongIMClient.OperationCallback {
    final ChatRoomPresenter2 presenter;
    final String roomCode;
    final String roomName;
    final String flg;
    final String chatId;
    final String roomId;


    /**
     * The presenter passes its roomId as chatId and its targetId as roomId, so onChatRoomJoined
     * receives them in that order.
     */
    JoinRoomCallback(ChatRoomPresenter2 presenter, String chatId, String roomId, String roomCode, String roomName, String flg) {
        this.presenter = presenter;
        this.chatId = chatId;
        this.roomId = roomId;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.flg = flg;
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public void onError(RongIMClient.ErrorCode errorCode) {
        ToastUtils.showText(ChatRoomPresenter2.contextOf(this.presenter).getString(StringRes.join_room_failed)
                + errorCode.getValue(), ChatRoomPresenter2.contextOf(this.presenter));
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public void onSuccess() {
        ChatManager.getInstance().onJoinSuccess();
        // The view is null after the presenter's onDestroy, so a join that succeeds after teardown
        // only notifies ChatManager.
        if (ChatRoomPresenter2.viewOf(this.presenter) != null) {
            ChatRoomPresenter2.viewOf(this.presenter).onChatRoomJoined(this.chatId, this.roomId,
                    this.roomCode, this.roomName, this.flg);
        }
    }
}
