package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.RongIMClient;

/**
 * The app's wrapper of the chat client: connection, the current user and chat room joins. Calls
 * that take a Runnable run it once the step has succeeded; callbacks arrive on the caller's thread.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    private String userId;
    private String nickName;
    private String avatar;
    private String joinedRoomId;
    private String pendingRoomId;
    private Runnable connectListener;
    private final Map<String, String> names = new ConcurrentHashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public void initListeners() {
    }

    public void setCurrentUser(Context context, String userId, String avatar, String nickName) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickName = nickName;
    }

    public void updateUser(Context context, String userId, String nickName, String avatar) {
        setCurrentUser(context, userId, avatar, nickName);
    }

    public void refreshCurrentUser() {
    }

    public void sync() {
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    /** Connects as the current user; on success posts ConnectSuccessEvent and runs onConnected. */
    public void connect(String token, Runnable onConnected) {
        RongIMClient.getInstance().connect(token, userId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String id) {
                EventBus.getDefault().post(new ConnectSuccessEvent());
                if (connectListener != null) connectListener.run();
                if (onConnected != null) onConnected.run();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.log("chat connect failed: " + e.getValue());
            }
        });
    }

    /** Disconnects and forgets the current user (at log out): the next connect is the next user's. */
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        userId = null;
        nickName = null;
        avatar = null;
    }

    /** Connected as the current user (a login of another user connects anew). */
    public boolean isConnected() {
        return RongIMClient.getInstance().isConnected() && TextUtils.equals(RongIMClient.getInstance().getCurrentUserId(), userId);
    }

    /** Keeps the name a chat user goes by (as a list showed it), for the places that show that user. */
    public void rememberName(String chatUserId, String name) {
        if (chatUserId != null && !TextUtils.isEmpty(name)) names.put(chatUserId, name);
    }

    /** The name a chat user goes by, as kept; else the chat id. */
    public String nameOf(String chatUserId) {
        String name = chatUserId == null ? null : names.get(chatUserId);
        return name != null ? name : chatUserId;
    }

    /** Runs action at once when connected, and again after each later connect. */
    public void setConnectListener(String roomId, Runnable action) {
        this.connectListener = action;
        if (action != null && isConnected()) action.run();
    }

    /** Remembers the room about to be joined, then runs next. */
    public void prepareChatRoom(String roomId, Runnable next) {
        pendingRoomId = roomId;
        if (next != null) next.run();
    }

    public void joinChatRoom(String roomId, int messageCount, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, messageCount, callback);
    }

    public void joinChatRoom(String roomId, int messageCount, Runnable onJoined) {
        joinChatRoom(roomId, messageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                joinedRoomId = roomId;
                if (onJoined != null) onJoined.run();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log("chat room join failed: " + errorCode.getValue());
            }
        });
    }

    public void quitChatRoom(String roomId, Runnable onQuit) {
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (roomId != null && roomId.equals(joinedRoomId)) joinedRoomId = null;
                if (onQuit != null) onQuit.run();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void leaveChatRoom(String roomId, Runnable onLeft) {
        quitChatRoom(roomId, onLeft);
    }

    public void onRoomJoined() {
        joinedRoomId = pendingRoomId;
    }

    public void onJoinSuccess() {
        onRoomJoined();
    }

    public void resetChatRoom() {
        joinedRoomId = null;
        pendingRoomId = null;
    }

    public String getJoinedRoomId() {
        return joinedRoomId;
    }
}
