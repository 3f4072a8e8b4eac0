/*
 * Stand-in for RongCloud IM: an in-process message bus in place of the native client and its servers.
 * A connect makes the given user current; chat rooms keep their members and history in memory; a sent
 * message is stored and handed at once (on the caller's thread) to every other registered listener;
 * private messages addressed to the current user count as unread until cleared; the app's server may post into a
 * chat room for one of its users.
 */
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED(30001),
        NOT_IN_CHATROOM(23406),
        PARAMETER_ERROR(33003);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public interface OnReceiveMessageListener {
        void onReceived(Message message);
    }

    public interface UnreadCountListener {
        void onUnreadChanged(int privateUnread);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String currentUserId;
    private boolean connected;
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private final Map<String, List<Message>> history = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<OnReceiveMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<UnreadCountListener> unreadListeners = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Connects as userId; an empty token or user id is refused. */
    public synchronized void connect(String token, String userId, ResultCallback<String> callback) {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        currentUserId = userId;
        connected = true;
        if (callback != null) callback.onSuccess(userId);
    }

    public synchronized void disconnect() {
        for (Set<String> members : roomMembers.values()) members.remove(currentUserId);
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void joinChatRoom(String roomId, int messageCount, OperationCallback callback) {
        synchronized (this) {
            if (!connected || TextUtils.isEmpty(roomId)) {
                if (callback != null) callback.onError(connected ? ErrorCode.PARAMETER_ERROR : ErrorCode.NOT_CONNECTED);
                return;
            }
            roomMembers.computeIfAbsent(roomId, k -> new HashSet<>()).add(currentUserId);
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        synchronized (this) {
            Set<String> members = roomMembers.get(roomId);
            if (members != null) members.remove(currentUserId);
        }
        if (callback != null) callback.onSuccess();
    }

    public synchronized boolean isInChatRoom(String roomId) {
        Set<String> members = roomMembers.get(roomId);
        return members != null && members.contains(currentUserId);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends a text from the current user. Chat room messages need the sender in the room; private
     * ones go to targetId. The message is stored, then handed to every listener but the sender's.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String content,
                            OnReceiveMessageListener sender, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            if (!connected) {
                if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            if (type == Conversation.ConversationType.CHATROOM && !isInChatRoom(targetId)) {
                if (callback != null) callback.onError(ErrorCode.NOT_IN_CHATROOM);
                return;
            }
            message = new Message(type, targetId, currentUserId, content, System.currentTimeMillis());
            history.computeIfAbsent(key(type, targetId), k -> new ArrayList<>()).add(message);
        }
        if (callback != null) callback.onSuccess(message);
        for (OnReceiveMessageListener listener : listeners) {
            if (listener != sender) listener.onReceived(message);
        }
    }

    /**
     * A message the app's server posts into a chat room for one of its users (RongCloud's server API): stored and
     * handed to every listener.
     */
    public void publishChatRoomMessage(String roomId, String fromUserId, String content, String extra) {
        Message message;
        synchronized (this) {
            message = new Message(Conversation.ConversationType.CHATROOM, roomId, fromUserId, content,
                    System.currentTimeMillis(), extra);
            history.computeIfAbsent(key(Conversation.ConversationType.CHATROOM, roomId), k -> new ArrayList<>()).add(message);
        }
        for (OnReceiveMessageListener listener : listeners) listener.onReceived(message);
    }

    /** Takes in a private message from another user to the current one: stored, counted unread, handed on. */
    public void receivePrivateMessage(String fromUserId, String content) {
        Message message;
        synchronized (this) {
            message = new Message(Conversation.ConversationType.PRIVATE, fromUserId, fromUserId, content,
                    System.currentTimeMillis());
            history.computeIfAbsent(key(Conversation.ConversationType.PRIVATE, fromUserId), k -> new ArrayList<>()).add(message);
            unread.merge(fromUserId, 1, Integer::sum);
        }
        notifyUnread();
        for (OnReceiveMessageListener listener : listeners) listener.onReceived(message);
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = history.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Everyone the current user has a private conversation with. */
    public synchronized List<String> getPrivateTargets() {
        List<String> targets = new ArrayList<>();
        String prefix = Conversation.ConversationType.PRIVATE.getName() + ":";
        for (String key : history.keySet()) {
            if (key.startsWith(prefix)) targets.add(key.substring(prefix.length()));
        }
        return targets;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        if (type != Conversation.ConversationType.PRIVATE) return 0;
        Integer count = unread.get(targetId);
        return count == null ? 0 : count;
    }

    public synchronized int getTotalPrivateUnreadCount() {
        int total = 0;
        for (int count : unread.values()) total += count;
        return total;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean changed;
        synchronized (this) {
            changed = type == Conversation.ConversationType.PRIVATE && unread.remove(targetId) != null;
        }
        if (changed) notifyUnread();
        if (callback != null) callback.onSuccess(true);
    }

    public void addUnreadCountListener(UnreadCountListener listener) {
        unreadListeners.add(listener);
        listener.onUnreadChanged(getTotalPrivateUnreadCount());
    }

    public void removeUnreadCountListener(UnreadCountListener listener) {
        unreadListeners.remove(listener);
    }

    private void notifyUnread() {
        int total = getTotalPrivateUnreadCount();
        for (UnreadCountListener listener : unreadListeners) listener.onUnreadChanged(total);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }
}
