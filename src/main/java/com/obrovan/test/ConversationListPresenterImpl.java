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
 * Loads the room's service staff (chat/queryChatCustComerService) for the conversation list tabs;
 * the tabs are built even when the load fails, then without staff.
 */
public class ConversationListPresenterImpl implements ConversationListPresenter {
    private final Context context;
    private ConversationListView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public ConversationListPresenterImpl(Context context, ConversationListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadConversations(String roomId) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ApiClient.getInstance().getService().queryChatCustomerService(context.getString(R.string.base_url),
                        RequestParams.create(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseRequestObserver<List<ConversationItem>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        requests.add(disposable);
                    }

                    @Override
                    public void showMessage(String msg) {
                        if (!TextUtils.isEmpty(msg)) ToastUtils.showText(msg, context);
                        if (view != null) view.showConversations(new ArrayList<>());
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onData(List<ConversationItem> data) {
                        if (view != null) view.showConversations(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        requests.clear();
        view = null;
    }
}
