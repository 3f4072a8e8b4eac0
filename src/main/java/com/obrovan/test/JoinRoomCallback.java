package com.obrovan.test;

import io.rong.imlib.RongIMClient;

/**
 * Result of joinChatRoom. It reports success to the presenter's view with the room details
 * captured at join time.
 */
class JoinRoomCallback extends RongIMClient.OperationCallback {
    final ChatRoomPresenter2 presenter;
    final String val$roomCode;
    final String val$roomName;
    final String val$flg;
    final String val$chatId;
    final String val$roomId;


    JoinRoomCallback(ChatRoomPresenter2 presenter, String str, String str2, String str3, String str4, String str5) {
        this.presenter = presenter;
        this.val$chatId = str;
        this.val$roomId = str2;
        this.val$roomCode = str3;
        this.val$roomName = str4;
        this.val$flg = str5;
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public void onError(RongIMClient.ErrorCode errorCode) {
        // The platform error code's numeric value is appended to the failure text.
        ToastUtils.showText(ChatRoomPresenter2.contextOf(this.presenter).getString(StringRes.join_room_failed)
                + errorCode.getValue(), ChatRoomPresenter2.contextOf(this.presenter));
    }

    @Override // io.rong.imlib.RongIMClient.OperationCallback
    public void onSuccess() {
        // Called before the view check, so it runs even after the presenter is destroyed.
        ChatManager.getInstance().onJoinSuccess();
        if (ChatRoomPresenter2.viewOf(this.presenter) != null) {
            ChatRoomPresenter2.viewOf(this.presenter).onChatRoomJoined(this.val$chatId, this.val$roomId,
                    this.val$roomCode, this.val$roomName, this.val$flg);
        }
    }
}
