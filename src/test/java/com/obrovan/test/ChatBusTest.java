package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** The chat stand-in: room joins, delivery to the other listeners, private unread counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatBusTest {
    private final RongIMClient client = RongIMClient.getInstance();
    private final List<RongIMClient.OnReceiveMessageListener> added = new ArrayList<>();

    @After
    public void tearDown() {
        for (RongIMClient.OnReceiveMessageListener l : added) client.removeOnReceiveMessageListener(l);
        client.disconnect();
    }

    private RongIMClient.OnReceiveMessageListener listen(List<Message> into) {
        RongIMClient.OnReceiveMessageListener l = into::add;
        added.add(l);
        client.addOnReceiveMessageListener(l);
        return l;
    }

    private static class Result<T> extends RongIMClient.ResultCallback<T> {
        T value;
        RongIMClient.ErrorCode error;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            error = e;
        }
    }

    @Test
    public void aRoomMessageReachesTheOtherListenersButNotTheSender() {
        client.connect("token", "u1", null);
        ChatManager.getInstance().joinChatRoom("room-a", -1, (Runnable) null);
        List<Message> sender = new ArrayList<>();
        List<Message> other = new ArrayList<>();
        RongIMClient.OnReceiveMessageListener senderListener = listen(sender);
        listen(other);

        Result<Message> sent = new Result<>();
        client.sendMessage(Conversation.ConversationType.CHATROOM, "room-a", "hello", senderListener, sent);

        assertEquals("hello", sent.value.getContent());
        assertEquals(0, sender.size());
        assertEquals(1, other.size());
        assertSame(sent.value, other.get(0));
        assertEquals("u1", other.get(0).getSenderUserId());
        assertEquals(1, client.getHistoryMessages(Conversation.ConversationType.CHATROOM, "room-a").size());
    }

    @Test
    public void aRoomNotJoinedRefusesTheMessage() {
        client.connect("token", "u1", null);
        Result<Message> sent = new Result<>();
        client.sendMessage(Conversation.ConversationType.CHATROOM, "room-b", "hello", null, sent);
        assertNull(sent.value);
        assertEquals(RongIMClient.ErrorCode.NOT_IN_CHATROOM, sent.error);
    }

    @Test
    public void privateMessagesCountAsUnreadUntilCleared() {
        client.connect("token", "u1", null);
        int[] count = {-1};
        IUnReadMessageObserver observer = c -> count[0] = c;
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE);
        client.receivePrivateMessage("u2", "hi");
        client.receivePrivateMessage("u2", "there");
        assertEquals(2, count[0]);
        assertEquals(2, client.getUnreadCount(Conversation.ConversationType.PRIVATE, "u2"));

        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "u2", null);
        assertEquals(0, count[0]);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }
}
