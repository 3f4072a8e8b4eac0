package com.alpha.common.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.standin.StandInServer;
import com.alpha.tg0519.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ChatManager;
import com.obrovan.test.HomeTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Chat jobs against the stand-in server: J33 send in a room and leave to home, J34 switch rooms
 * with a wrong and a right password, J35 a private conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFlowTest {
    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<HomeTabEvent> homeEvents = new ArrayList<>();
    private final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity; tearDown destroys it so no request of it outlives the test's server. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        server.addChatRoom("r1", "Room one", "1");
        server.addChatRoom("r2", "Room two", "1");
        server.setChatRoomPassword("r2", "secret");
        AppConfig.CURRENT_SERVER.set(server.url(), context);
        JsonObject data = JsonParser.parseString(server.answer("/x/api/v2/user/register", h -> null,
                "{\"userCode\":\"chatter\",\"password\":\"pw1\"}", server.url())).getAsJsonObject().getAsJsonObject("data");
        String token = data.get("token").getAsString();
        String userId = data.get("userId").getAsString();
        AppConfig.TOKEN.set(token, context);
        AppConfig.userId.set(userId, context);
        ChatManager.getInstance().setCurrentUser(context, userId, "", "chatter");
        ChatManager.getInstance().connect("chat-" + userId, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        RongIMClient.getInstance().disconnect();
        server.stop();
    }

    @Subscribe
    public void onHomeTab(HomeTabEvent event) {
        homeEvents.add(event);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static ChatRoom room(String id, String name) {
        ChatRoom room = new ChatRoom();
        room.setRoomId(id);
        room.setRyChatRoomId(id);
        room.setRoomName(name);
        room.setRoomType("1");
        return room;
    }

    private static ChatConversationFragment conversation(FragmentActivity activity) {
        return (ChatConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.conversation_container);
    }

    private static void send(FragmentActivity activity, String text) {
        ChatConversationFragment fragment = conversation(activity);
        ((EditText) fragment.requireView().findViewById(R.id.editText)).setText(text);
        fragment.requireView().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void j33_aMessageSentInTheRoomShowsInItsListAndReachesOthers_andLeavingOpensHome() throws Exception {
        List<Message> elsewhere = new ArrayList<>();
        RongIMClient.OnReceiveMessageListener other = elsewhere::add;
        RongIMClient.getInstance().addOnReceiveMessageListener(other);
        Intent intent = new Intent(context, ChatRoomActivity.class).putExtra("targetId", "r1").putExtra("data", room("r1", "Room one"));
        ChatRoomActivity activity = start(ChatRoomActivity.class, intent);
        await(() -> conversation(activity) != null && conversation(activity).getView() != null);

        int before = conversation(activity).getMessages().size();
        send(activity, "hello room");
        await(() -> conversation(activity).getMessages().size() == before + 1);
        assertEquals("hello room", conversation(activity).getMessages().get(before).getContent());
        assertEquals(1, elsewhere.size());
        RongIMClient.getInstance().removeOnReceiveMessageListener(other);

        conversation(activity).requireView().findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, homeEvents.size());
    }

    @Test
    public void j34_switchingToAPasswordRoomRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        Intent intent = new Intent(context, ChatMoreRoomActivity.class).putExtra("targetId", "r1");
        ChatMoreRoomActivity activity = start(ChatMoreRoomActivity.class, intent);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.roomList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);

        activity.onIndexChanged(1);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("tg_chat_room_password") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tg_chat_room_password");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertNotNull(alert);

        ((EditText) alert.findViewById(R.id.editText)).setText("nope");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Wrong room password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        ((EditText) alert.findViewById(R.id.editText)).setText("secret");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("r2", ((ChatRoom) result.getParcelableExtra("data")).getRoomId());
    }

    @Test
    public void j35_aPrivateMessageShowsInTheConversation() throws Exception {
        Intent intent = new Intent(context, PrivateChatActivity.class).putExtra("targetId", "u2").putExtra("name", "Staff");
        PrivateChatActivity activity = start(PrivateChatActivity.class, intent);
        await(() -> conversation(activity) != null && conversation(activity).getView() != null);
        send(activity, "hi there");
        await(() -> conversation(activity).getMessages().size() == 1);
        assertEquals(1, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "u2").size());
    }

    @Test
    public void j33_signInWorksOncePerDay() throws Exception {
        Intent intent = new Intent(context, ChatRoomActivity.class).putExtra("targetId", "r1").putExtra("data", room("r1", "Room one"));
        ChatRoomActivity activity = start(ChatRoomActivity.class, intent);
        await(() -> conversation(activity) != null);
        activity.findViewById(R.id.signInButton).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("tg_chat_sign_success") != null);

        Thread.sleep(600); // the button takes one tap per 500 ms
        activity.findViewById(R.id.signInButton).performClick();
        await(() -> "Already signed in today".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j37_theRoomMembersAreListed() throws Exception {
        server.addChatMember("r1", "u7", "Seven");
        server.addChatMember("r1", "u8", "Eight");
        Intent intent = new Intent(context, ChatMembersActivity.class).putExtra("targetId", "r1");
        ChatMembersActivity activity = start(ChatMembersActivity.class, intent);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    private static android.view.View withText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void j38_aQuickTalkPhraseIsSentToTheRedEnvelopeRoom() throws Exception {
        server.addDictItem("QUICK_CONVERSATION_LIST", "Good luck all", "luck");
        server.addChatRoom("hb1", "Envelope room", "1");
        Intent intent = new Intent(context, RedEnvelopeRoomActivity.class).putExtra("targetId", "hb1")
                .putExtra("roomId", "hb1").putExtra("typeCode", "01").putExtra("name", "Envelope room");
        RedEnvelopeRoomActivity activity = start(RedEnvelopeRoomActivity.class, intent);
        await(() -> conversation(activity) != null && conversation(activity).getView() != null);

        withText(activity.getWindow().getDecorView(), activity.getString(R.string.chat_quick_talk)).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("quick_talk_fragment") != null);
        AlertDialog alert = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("quick_talk_fragment")).getDialog();
        shadowOf(alert.getListView()).performItemClick(0);
        await(() -> conversation(activity).getMessages().size() == 1);
        assertEquals("Good luck all", conversation(activity).getMessages().get(0).getContent());
    }
}
