package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.List;

/**
 * Loads the member list of one chat room and hands it to the listener.
 */
public class ChatMembersPresenter implements IChatMembersPresenter {
    private IChatMembersView listener;

    private final lo0 requestBag;

    private final Context context;

    public ChatMembersPresenter(Context context, IChatMembersView listener) {
        this.context = context;
        this.listener = listener;
        this.requestBag = new lo0();
    }

    @Override
    public void loadRoomMembers(String chatId) {
        RoomMembersRequest request = new RoomMembersRequest();
        // The chat id is sent as the request's roomId.
        request.setRoomId(chatId);
        ApiClient.getInstance().getApi().getRoomMembers(context.getString(StringRes.request_header), RequestParams.common(context),
                request)
                .S(gj3.d())
                .H(ke.c())
                .d(new BaseRequestObserver<List<ConversationItem>>(context) {
                    @Override
                    public void onData(List<ConversationItem> membersResponse) {
                        // The response is passed on without a null check.
                        listener.showRoomMembers(membersResponse);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String message) {
                    }

                    @Override
                    public void onSubscribed(ay0 d) {
                    }
                });
    }
}
