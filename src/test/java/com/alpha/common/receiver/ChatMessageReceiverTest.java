/*
 * Drives the app through the AppDriver rule and pushes private messages through the RongIMClient
 * instance, then checks the notifications that result and the activities their taps start. The
 * first two cases read notifications from Robolectric's NotificationManager shadow and replay a
 * content intent's saved broadcast by hand. The third case skips login and sends the click
 * broadcast straight to ChatMessageReceiver. It then tells the two started intents apart by
 * whether they name a component. Each broadcast is followed by idling the main looper, because the
 * receiver runs there and nothing is started until it does.
 */
package com.alpha.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.tg0519.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;

/** J73: a private message while the app runs shows a notification; tapping it opens that private chat, titled with the sender (after the main screen, by its action, when the app is not running). */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageReceiverTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void notificationOpensThePrivateChat() throws Exception {
        Activity main = app.loginToMain("user1", "secret1");
        RongIMClient.getInstance().receivePrivateMessage("friend7", "hello");

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is checked, since this case has received one message.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("privatechatlottery", shown.getChannelId());
        // the tap: the notification's broadcast (sent from this app; main screens of earlier tests in this JVM stay alive)
        main.sendBroadcast(shadowOf(shown.contentIntent).getSavedIntent());
        // Running the looper delivers the broadcast to the receiver, so its activity start is
        // queued before the next read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("friend7", chat.getStringExtra("targetId"));
        // Building the chat screen from this exact intent shows that the targetId extra alone is
        // enough for it to set its title.
        Activity opened = Robolectric.buildActivity(PrivateChatActivity.class, chat).setup().get();
        assertEquals("friend7", opened.getTitle().toString());
    }

    @Test
    public void eachNotificationOpensItsOwnChat() throws Exception {
        Activity main = app.loginToMain("user1", "secret1");
        RongIMClient.getInstance().receivePrivateMessage("friend7", "hello");
        // Two senders give two notifications. If both content intents carried the same extras, the
        // set below would hold only one id.
        RongIMClient.getInstance().receivePrivateMessage("friend8", "hi");

        // A set is used so the order in which the manager returns notifications does not matter.
        java.util.Set<String> targets = new java.util.HashSet<>();
        for (Notification shown : shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            targets.add(shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("targetId"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("friend7", "friend8")), targets);
    }

    @Test
    public void withTheAppNotRunningTheMainScreenOpensFirstByItsAction() {
        // There is no login here: the broadcast goes out from the application context with no
        // activity of the app open.
        Context context = RuntimeEnvironment.getApplication();
        // setClass addresses the receiver directly, so delivery does not rely on any manifest
        // filter for the action.
        context.sendBroadcast(new Intent("alpha.chat.intent.MESSAGE_CLICKED").setClass(context, ChatMessageReceiver.class)
                .putExtra("targetId", "friend7"));
        shadowOf(Looper.getMainLooper()).idle();

        // started together (startActivities): the main screen, named by its action only, under the chat
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main-screen intent is the one with no component, since it names its target only by
        // action. For example, if first has a component, main is second and chat is first.
        Intent main = first.getComponent() == null ? first : second;
        Intent chat = main == first ? second : first;
        // The message argument prints the actual action if the prefix check fails.
        assertTrue(main.getAction(), main.getAction().startsWith(context.getPackageName() + ".intent.action.main."));
        // Resolving the intent through the package manager shows that the action maps to
        // MainActivityV2.
        assertEquals(MainActivityV2.class.getName(), context.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        assertEquals(PrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("friend7", chat.getStringExtra("targetId"));
    }
}
