/*
 * Requests the room's service staff on an io thread and delivers the result to the view on the
 * main thread. On success the returned list is passed on. On a failure message, the parent
 * observer handles the message first and then the view gets an empty list, so it still has a list
 * to build tabs from.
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
 * Loads the room's service staff (chat/queryChatCustComerService) for the conversation list tabs;
 * the tabs are built even when the load fails, then without staff.
 */
public class ConversationListPresenterImpl extends BasePresenterImpl<ConversationListView>
        implements ConversationListPresenter {
    public ConversationListPresenterImpl(Context context, ConversationListView view) {
        super(context, view);
    }

    @Override
    public void loadConversations(String roomId) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryChatCustomerService(context.getString(R.string.base_url),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ToastRequestObserver<List<ConversationItem>>(context, disposables, 0) {
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        // The view may be gone by the time the reply arrives, hence the null check
                        // on both paths.
                        if (view != null) view.showConversations(new ArrayList<>());
                    }

                    @Override
                    public void onData(List<ConversationItem> data) {
                        if (view != null) view.showConversations(data);
                    }
                });
    }
}
