/*
 * Stand-in for RongCloud IM: an in-process message bus in place of the native client and its servers.
 * A connect makes the given user current; a connect of another user (or after a disconnect) opens that user's new
 * connection, which replaces the user's earlier one and its chat room memberships, as a login on another device does;
 * a listener belongs to the connection current when it was added. Chat rooms keep their members and history in memory;
 * a sent message is stored and handed at once (on the caller's thread) to every other registered listener; one who
 * enters a room is announced to the listeners of the room's other members (a join message). Each user has private
 * conversations of their own: a private message is stored with both users and counts as unread for its receiver until
 * cleared. The app's server may post into a chat room for one of its users.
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
import java.util.concurrent.ConcurrentHashMap;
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
    /** Unread private messages: receiver -> sender -> count. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final List<OnReceiveMessageListener> listeners = new CopyOnWriteArrayList<>();
    private int connection; // the current connection's number
    private final Map<Integer, String> connectionUsers = new HashMap<>();
    private final Map<String, Integer> liveConnections = new HashMap<>(); // each user's latest connection
    private final Map<OnReceiveMessageListener, Integer> listenerConnections = new ConcurrentHashMap<>();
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
        if (!connected || !userId.equals(currentUserId)) {
            for (Set<String> members : roomMembers.values()) members.remove(userId);
            connectionUsers.put(++connection, userId);
            liveConnections.put(userId, connection);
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

    /** Enters the room; one who was not in it yet is announced to the listeners of the room's other members. */
    public void joinChatRoom(String roomId, int messageCount, OperationCallback callback) {
        List<OnReceiveMessageListener> others = new ArrayList<>();
        Message joined;
        synchronized (this) {
            if (!connected || TextUtils.isEmpty(roomId)) {
                if (callback != null) callback.onError(connected ? ErrorCode.PARAMETER_ERROR : ErrorCode.NOT_CONNECTED);
                return;
            }
            Set<String> members = roomMembers.computeIfAbsent(roomId, k -> new HashSet<>());
            joined = members.add(currentUserId) ? new Message(Conversation.ConversationType.CHATROOM, roomId, currentUserId,
                    "", System.currentTimeMillis(), null, Message.JOIN) : null;
            for (OnReceiveMessageListener listener : listeners) {
                Integer owner = listenerConnections.get(listener);
                String user = connectionUsers.get(owner);
                if (joined != null && user != null && !user.equals(currentUserId) && members.contains(user)
                        && owner.equals(liveConnections.get(user))) {
                    others.add(listener);
                }
            }
        }
        if (callback != null) callback.onSuccess();
        for (OnReceiveMessageListener listener : others) listener.onReceived(joined);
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
        listenerConnections.put(listener, connection);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        listeners.remove(listener);
        listenerConnections.remove(listener);
    }

    /**
     * Sends a text from the current user. Chat room messages need the sender in the room, are stored and handed to every
     * listener but the sender's; private ones go to targetId: the sender's copy comes back, the receiver's is handed to
     * every listener but the sender's.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String content,
                            OnReceiveMessageListener sender, ResultCallback<Message> callback) {
        Message message;
        Message handed;
        synchronized (this) {
            if (!connected) {
                if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
                return;
            }
            if (type == Conversation.ConversationType.PRIVATE) {
                Message[] copies = storePrivate(currentUserId, targetId, content);
                message = copies[0];
                handed = copies[1];
            } else if (!isInChatRoom(targetId)) {
                if (callback != null) callback.onError(ErrorCode.NOT_IN_CHATROOM);
                return;
            } else {
                message = new Message(type, targetId, currentUserId, content, System.currentTimeMillis());
                history.computeIfAbsent(key(type, targetId), k -> new ArrayList<>()).add(message);
                handed = message;
            }
        }
        if (callback != null) callback.onSuccess(message);
        for (OnReceiveMessageListener listener : listeners) {
            if (listener != sender) listener.onReceived(handed);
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
            message = storePrivate(fromUserId, currentUserId, content)[1];
        }
        notifyUnread();
        for (OnReceiveMessageListener listener : listeners) listener.onReceived(message);
    }

    /**
     * A private message: both users keep a copy in their conversation with the other (whom the copy names as its
     * target), and it counts as unread for the receiver. Returns the sender's copy and the receiver's.
     */
    private Message[] storePrivate(String from, String to, String content) {
        long now = System.currentTimeMillis();
        Message[] copies = {new Message(Conversation.ConversationType.PRIVATE, to, from, content, now),
                new Message(Conversation.ConversationType.PRIVATE, from, from, content, now)};
        history.computeIfAbsent(privateKey(from, to), k -> new ArrayList<>()).add(copies[0]);
        history.computeIfAbsent(privateKey(to, from), k -> new ArrayList<>()).add(copies[1]);
        unread.computeIfAbsent(to, k -> new HashMap<>()).merge(from, 1, Integer::sum);
        return copies;
    }

    /** A chat room's messages, or the current user's private conversation with targetId. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = history.get(type == Conversation.ConversationType.PRIVATE
                ? privateKey(currentUserId, targetId) : key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Everyone the current user has a private conversation with. */
    public synchronized List<String> getPrivateTargets() {
        List<String> targets = new ArrayList<>();
        String prefix = privateKey(currentUserId, "");
        for (String key : history.keySet()) {
            if (key.startsWith(prefix)) targets.add(key.substring(prefix.length()));
        }
        return targets;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        if (type != Conversation.ConversationType.PRIVATE) return 0;
        Integer count = unread.getOrDefault(currentUserId, Map.of()).get(targetId);
        return count == null ? 0 : count;
    }

    public synchronized int getTotalPrivateUnreadCount() {
        int total = 0;
        for (int count : unread.getOrDefault(currentUserId, Map.of()).values()) total += count;
        return total;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean changed;
        synchronized (this) {
            changed = type == Conversation.ConversationType.PRIVATE
                    && unread.getOrDefault(currentUserId, new HashMap<>()).remove(targetId) != null;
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

    /** The key of owner's private conversation with other. */
    private static String privateKey(String owner, String other) {
        return key(Conversation.ConversationType.PRIVATE, owner + "\n" + other);
    }
}
