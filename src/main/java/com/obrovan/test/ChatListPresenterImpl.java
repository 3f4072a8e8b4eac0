package com.obrovan.test;

import com.alpha.tg0519.R;
import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the room's people for private chat (chat/queryChatCustComerService) and hands them to the
 * list; a failed load hands an empty list so the list stops refreshing.
 */
public class ChatListPresenterImpl implements ChatListPresenter {
    private final Context context;
    private ChatListView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public ChatListPresenterImpl(Context context, ChatListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadConversations(String roomId, String targetId, boolean refresh) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryChatCustomerService(context.getString(R.string.base_url),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseRequestObserver<List<ConversationItem>>(context, false, refresh) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        requests.add(disposable);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) ToastUtils.showText(msg, context);
                        if (view != null) view.onDataLoaded(new ArrayList<>());
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(List<ConversationItem> data) {
                        if (view != null) view.onDataLoaded(data != null ? data : new ArrayList<>());
                    }
                });
    }

    @Override
    public void onDestroy() {
        requests.clear();
        view = null;
    }
}
