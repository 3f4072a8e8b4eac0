/*
 * Stand-in for RongCloud IM: the IMKit entry point; keeps the app key and hands the calls the app makes
 * to the in-process RongIMClient stand-in.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static String appKey;
    private final Map<IUnReadMessageObserver, RongIMClient.UnreadCountListener> observers = new HashMap<>();

    /**
     * Only remembers the key; the real RongIM.init also sets up the SDK client, which in this stub
     * is the in-process RongIMClient and needs no setup.
     */
    public static void init(Context context, String key) {
        appKey = key;
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /** Only private conversations carry unread counts here, so other types report nothing. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        for (Conversation.ConversationType type : types) {
            if (type == Conversation.ConversationType.PRIVATE) {
                RongIMClient.UnreadCountListener listener = observer::onCountChanged;
                observers.put(observer, listener);
                RongIMClient.getInstance().addUnreadCountListener(listener);
            }
        }
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        RongIMClient.UnreadCountListener listener = observers.remove(observer);
        if (listener != null) RongIMClient.getInstance().removeUnreadCountListener(listener);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }
}
