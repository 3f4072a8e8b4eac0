/*
 * Asks the server for the people of a room the user may chat with privately and passes the list to
 * ChatListView on the main thread. Only the room id goes into the request body, and the request is
 * tracked in the shared disposables.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;
import android.content.Context;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the room's people for private chat (chat/queryChatCustComerService) and hands them to the
 * list; a failed load hands an empty list so the list stops refreshing.
 */
public class ChatListPresenterImpl extends BasePresenterImpl<ChatListView> implements ChatListPresenter {
    public ChatListPresenterImpl(Context context, ChatListView view) {
        super(context, view);
    }

    @Override
    public void loadConversations(String roomId, String targetId, boolean refresh) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryChatCustomerService(context.getString(R.string.base_url),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ToastRequestObserver<List<ConversationItem>>(context, false, refresh,
                        disposables, 0) {
                    @Override
                    public void showMessage(String msg) {
                        // The parent handles the message first, and the empty list follows, so the
                        // view is answered after the message.
                        super.showMessage(msg);
                        if (view != null) view.onDataLoaded(new ArrayList<>());
                    }

                    @Override
                    public void onData(List<ConversationItem> data) {
                        // A null reply is turned into an empty list, so the view never receives
                        // null from either path.
                        if (view != null) view.onDataLoaded(data != null ? data : new ArrayList<>());
                    }
                });
    }
}
