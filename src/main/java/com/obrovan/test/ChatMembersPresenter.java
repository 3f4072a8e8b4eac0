/*
 * Fetches the member list of a chat room from the server and passes it to the view's
 * showRoomMembers. The request runs on the IO scheduler and its result is delivered on the Android
 * main thread. Its Disposable is collected in requestBag through onSubscribed, so onDestroy can
 * cancel a call that is still running. The message and finish callbacks do nothing here, so a
 * failed request shows nothing to the view.
 */
package com.obrovan.test;

import android.content.Context;

import com.alpha.origin.entity.chat.ConversationItem;

import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ChatMembersPresenter implements IChatMembersPresenter {
    private IChatMembersView listener;

    /**
     * Holds every members request started by this presenter; clear() disposes them but leaves the
     * bag usable, unlike dispose().
     */
    private final CompositeDisposable requestBag;

    private final Context context;

    public ChatMembersPresenter(Context context, IChatMembersView listener) {
        this.context = context;
        this.listener = listener;
        this.requestBag = new CompositeDisposable();
    }

    @Override
    public void loadRoomMembers(String chatId) {
        RoomRequest request = new RoomRequest();
        request.setRoomId(chatId);
        ApiClient.getInstance().getApi().getRoomMembers(context.getString(StringRes.request_header), RequestParams.common(context),
                request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<ConversationItem>>(context) {
                    @Override
                    public void onData(List<ConversationItem> membersResponse) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        listener.showRoomMembers(membersResponse);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String message) {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        requestBag.add(d);
                    }
                });
    }

    public void onDestroy() {
        // Cancels pending requests so a late response cannot reach a view that is being torn down.
        requestBag.clear();
    }
}
