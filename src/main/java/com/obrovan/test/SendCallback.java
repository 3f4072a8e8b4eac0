package com.obrovan.test;

import com.alpha.tg0519.R;
import io.rong.imlib.RongIMClient;

/**
 * Join callback that hands the fetched RoomInfo to the view once the join succeeds.
 */
class SendCallback extends RongIMClient.OperationCallback {
    final ChatRoomPresenterImpl presenter;
    final RoomInfo roomInfo;

    SendCallback(ChatRoomPresenterImpl presenter, RoomInfo roomInfo) {
        this.presenter = presenter;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode) {
        // The numeric error code is appended to the failure text.
        ToastUtils.showText((new StringBuilder()).append(ChatRoomPresenterImpl.getContext(presenter).getString(R.string.join_chat_room_failed)).append(errorcode.getValue()).toString(), ChatRoomPresenterImpl.getContext(presenter));
    }

    @Override
    public void onSuccess() {
        ChatManager.getInstance().onRoomJoined();
        // The view is null after onDestroy, so a late success only notifies ChatManager.
        if (ChatRoomPresenterImpl.getView(presenter) != null) {
            ChatRoomPresenterImpl.getView(presenter).onSeatUpdated(roomInfo);
        }
    }
}
