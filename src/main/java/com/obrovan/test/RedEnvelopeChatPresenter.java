/*
 * Presenter for a chat room list that pairs locally stored rooms with red envelope chats fetched
 * from the server. showLoading shows stored rooms straight away. hideLoading fetches room types,
 * then one page of chats per active type, merges them into the stored rooms, saves and deletes the
 * results and shows the merged list. showMessage asks the server whether a room may be entered and
 * tells the view the outcome. Every subscription is added to one CompositeDisposable, which
 * onDestroy disposes before dropping the view.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeChat;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;

public class RedEnvelopeChatPresenter implements ChatView {

    private final Context context;
    private final CompositeDisposable disposables;
    private final ChatRoomStore repository;
    private ChatRoomsView view;
    /**
     * The value "3" makes isActive true; it starts from app config and is replaced by showNotice.
     */
    private String chatType;

    public RedEnvelopeChatPresenter(Context context, ChatRoomsView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
        repository = ChatRoomStore.get(context);
        this.chatType = AppConfig.chatType.get(context);
    }


    @Override
    public void showNotice(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public void showLoading() {
        // Reads stored rooms on the io scheduler and hands them to the view on the main thread; on
        // failure the view gets null.
        disposables.add(repository.queryRooms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        RedEnvelopeChatPresenter.this::dispatchResult,
                        RedEnvelopeChatPresenter.this::dispatchError
                )
        );
    }

    @Override
    public void hideLoading() {
        // Nothing is fetched without a stored user id.
        String userId = AppConfig.userId.get(context);
        if (!TextUtils.isEmpty(userId)) {
            ApiClient.get().api().getRoomTypes(context.getString(StringRes.apiHost), RequestParams.headers(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseRequestObserver<List<RoomType>>(context, false, false) {

                        @Override
                        public void onData(List<RoomType> types) {
                            // Only types with status "1" get a request, each for page 1 with up to
                            // 50 chats; types with statuses 1, 0 and 1 yield two requests.
                            if (types != null && types.size() > 0) {
                                List<Observable<ApiResponse<ChatRoomPage>>> requests = new ArrayList<>();
                                for (RoomType type : types) {
                                    if ("1".equals(type.getStatus())) {
                                        Observable<ApiResponse<ChatRoomPage>> request = requestPage(1, 50, type.getTypeId());
                                        requests.add(request);
                                    }
                                }

                                // combine all page responses into one list of chats
                                Observable.zip(requests, objects -> {
                                    // zip waits for one response from every page request and
                                    // passes them as an Object array in request order, so chats
                                    // are concatenated type by type. An error in any request ends
                                    // the zip with no list delivered, and with no requests zip
                                    // completes without calling this.
                                    List<RedEnvelopeChat> redEnvelopes = new ArrayList<>();
                                    if (objects.length > 0) {
                                        for (Object object : objects) {
                                            ApiResponse<ChatRoomPage> response = (ApiResponse<ChatRoomPage>) object;
                                            // A null response, page or chat list contributes
                                            // nothing.
                                            if (response != null
                                                    && response.getData() != null
                                                    && response.getData().getHbChatRoomInfoRspList() != null) {
                                                redEnvelopes.addAll(response.getData().getHbChatRoomInfoRspList());
                                            }
                                        }
                                    }
                                    return redEnvelopes;
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<List<RedEnvelopeChat>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposables.add(d);
                                            }

                                            @Override
                                            public void onNext(List<RedEnvelopeChat> redEnvelopes) {
                                                // An empty combined list leaves the stored rooms
                                                // untouched rather than deleting them all.
                                                if (redEnvelopes.size() > 0) {
                                                    loadRedEnvelopes(redEnvelopes);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void showMessage(String msg) {

                        }

                        // Registered so onDestroy can cancel the type request.
                        @Override
                        public void onSubscribed(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onRequestFinished() {

                        }
                    });
        }
    }

    /**
     * The null view check covers results that arrive after onDestroy.
     */
    private void dispatchResult(List<ChatRoomRecord> rooms) throws Throwable {
        if (view != null) {
            view.showRooms(rooms);
        }
    }

    private void dispatchError(Throwable error) throws Throwable {
        error.printStackTrace();
        if (view != null) {
            view.showRooms(null);
        }
    }

    /**
     * Builds one page query; subscribeOn(io) on each request lets zip subscribe to all of them
     * without one waiting for another.
     */
    private Observable<ApiResponse<ChatRoomPage>> requestPage(int current, int size, String typeId) {
        ChatRoomPageRequest request = new ChatRoomPageRequest();
        request.setCurrent(current);
        request.setSize(size);
        request.setTypeId(typeId);
        return ApiClient.get().api().queryChatRooms(context.getString(StringRes.apiHost), RequestParams.headers(context), request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void showMessage(final int index, final String message, final ChatRoom room) {
        RoomRequest check = new RoomRequest();
        check.setRoomId(room.getRoomId());
        // Uses the auth headers, unlike the listing requests. index, message and room are passed
        // back unchanged, so the view can act on the item that was checked.
        ApiClient.get().api().checkRoom(context.getString(StringRes.apiHost), RequestParams.authHeaders(context), check)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<RoomResult>(context) {
                    @Override
                    public void onData(RoomResult response) {
                        if (response != null && response.isResult()) {
                            view.onRoomCheckPassed(index, message, room);
                        } else {
                            view.onRoomCheckFailed(index, message, room);
                        }
                    }

                    @Override
                    public void showMessage(String msg) {
                        // Falls back to a generic failure text when the server message is empty.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showRes(StringRes.requestFailed, context);
                        } else {
                            ToastUtils.showText(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onRequestFinished() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels every tracked request and save; after this, dispatchResult and dispatchError do
        // nothing because view is null.
        disposables.dispose();
        view = null;
    }

    @Override
    public boolean isActive() {
        // Putting the constant first makes a null chatType give false.
        return "3".equals(chatType);
    }

    /**
     * rooms is filled as a side effect of the filter on the worker thread. It is read only after
     * toList completes, on the main thread. Matching rooms and the server's new ones are saved
     * and shown, all others deleted.
     */
    private void loadRedEnvelopes(List<RedEnvelopeChat> redEnvelopes) {
        final List<ChatRoomRecord> rooms = new ArrayList<>();
        disposables.add(
                repository.loadRooms()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flattenAsObservable(RedEnvelopeChatPresenter::toIterable)
                        .filter(room -> mergeRedEnvelope(redEnvelopes, rooms, room))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rooms1 -> onMerged(rooms, rooms1, redEnvelopes),
                                RedEnvelopeChatPresenter::ignoreError
                        )
        );
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        // ignore errors
    }

    private static Iterable<ChatRoomRecord> toIterable(List<ChatRoomRecord> rooms) throws Throwable {
        return rooms;
    }

    // rooms with a matching chat pass the filter; the others are collected in rooms
    private static boolean mergeRedEnvelope(List<RedEnvelopeChat> redEnvelopes, List<ChatRoomRecord> rooms, ChatRoomRecord room) throws Throwable {
        // Rooms with no room id or chat id go straight to the delete list, and so does every room
        // when the server list is empty. Only the first chat with the same chat id is applied.
        if (!TextUtils.isEmpty(room.getRoomId())
                && !TextUtils.isEmpty(room.getChatId())
                && redEnvelopes != null
                && redEnvelopes.size() > 0) {
            for (RedEnvelopeChat redEnvelope : redEnvelopes) {
                if (room.getChatId().equals(redEnvelope.getChatId())) {
                    ChatNavigator.applyRedEnvelope(room, redEnvelope);
                    return true;
                }
            }
        }
        rooms.add(room);
        return false;
    }

    /**
     * Example: stored rooms A with chat c1 and B with chat c2, and server chats c1 and c3. A
     * passes the filter updated from c1 and B lands in rooms. A new record is built for c3, so [A,
     * c3] is saved and shown and [B] is deleted.
     */
    private void onMerged(List<ChatRoomRecord> rooms, List<ChatRoomRecord> rooms1, List<RedEnvelopeChat> redEnvelopes) throws Throwable {
        // The server's rooms not stored yet join the merged list, which is saved and shown.
        for (RedEnvelopeChat redEnvelope : redEnvelopes) {
            // The check runs against the growing rooms1, so a chat id repeated in the server list
            // adds only one record; this relies on toList producing a mutable list.
            if (!TextUtils.isEmpty(redEnvelope.getChatId())
                    && rooms1.stream().noneMatch(room -> redEnvelope.getChatId().equals(room.getChatId()))) {
                ChatRoomRecord record = new ChatRoomRecord();
                record.setChatId(redEnvelope.getChatId());
                ChatNavigator.applyRedEnvelope(record, redEnvelope);
                rooms1.add(record);
            }
        }
        // The save is started but not awaited, so the list is shown whatever the save outcome.
        processRedEnvelopes(rooms1, rooms);
        dispatchResult(rooms1);
    }

    private void processRedEnvelopes(List<ChatRoomRecord> rooms1, List<ChatRoomRecord> rooms2) {
        disposables.add(
                repository.saveRooms(rooms1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RedEnvelopeChatPresenter::onRoomsComplete, RedEnvelopeChatPresenter::onRoomsError)
        );
        // Save and delete run independently, with no order between them, and errors from both are
        // swallowed. Nothing is deleted when every stored room matched.
        if (rooms2.size() > 0) {
            disposables.add(
                    repository.deleteRooms(rooms2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RedEnvelopeChatPresenter::onMergeComplete, RedEnvelopeChatPresenter::onMergeError)
            );
        }
    }

    private static void onRoomsComplete() throws Throwable {
    }

    private static void onRoomsError(Throwable throwable) throws Throwable {
    }

    private static void onMergeComplete() throws Throwable {
    }

    private static void onMergeError(Throwable throwable) throws Throwable {
    }
}
