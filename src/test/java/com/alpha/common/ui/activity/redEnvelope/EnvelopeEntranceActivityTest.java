package com.alpha.common.ui.activity.redEnvelope;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alpha.common.ui.activity.chat.ChatMembersActivity;
import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.common.ui.activity.chat.RedEnvelopeRoomActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Red-envelope rooms from the start (J36): the home's entrance lists the rooms one has been in and
 * opens one, after its password when the server's check asks for it; in it, the members (J37) and a
 * quick-talk phrase (J38).
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeEntranceActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in (the home opens the room "hb1" the settings name, which keeps it), then the home's entrance. */
    private EnvelopeEntranceActivity openEntrance() throws Exception {
        app.server.addChatRoom("hb1", "Envelope room", "1");
        app.server.setConfig("messageChatRoomId", "hb1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        Activity main = app.loginToMain("grabber", "secret1");
        AppDriver.follow(main);
        shown(main, main.getString(R.string.main_red_envelope)).performClick();
        return (EnvelopeEntranceActivity) AppDriver.follow(main);
    }

    /** A room without a password opens at once. */
    private RedEnvelopeRoomActivity openRoom() throws Exception {
        EnvelopeEntranceActivity entrance = openEntrance();
        shown(entrance, "Envelope room").performClick();
        idle();
        return (RedEnvelopeRoomActivity) AppDriver.follow(entrance);
    }

    @Test
    public void j36_aRoomWithAPasswordOpensOnlyWithTheRightOne() throws Exception {
        app.server.setChatRoomPassword("hb1", "pw");
        EnvelopeEntranceActivity entrance = openEntrance();
        shown(entrance, "Envelope room").performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) entrance.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_room_password")).getDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("nope");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entrance).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.editText)).setText("pw");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        RedEnvelopeRoomActivity room = (RedEnvelopeRoomActivity) AppDriver.follow(entrance);
        assertEquals("Envelope room", room.getTitle().toString());
    }

    @Test
    public void j37_theRoomsMembersAreListedAndOpenAPrivateChat() throws Exception {
        app.server.addChatMember("hb1", "u7", "Seven");
        app.server.addChatMember("hb1", "u8", "Eight");
        RedEnvelopeRoomActivity room = openRoom();
        shown(room, room.getString(R.string.chat_members)).performClick();
        ChatMembersActivity members = (ChatMembersActivity) AppDriver.follow(room);
        assertNotNull(shown(members, "Eight"));
        shown(members, "Seven").performClick();
        assertEquals(PrivateChatActivity.class, AppDriver.follow(members).getClass());
    }

    @Test
    public void j38_aQuickTalkPhraseIsSentToTheRoom() throws Exception {
        app.server.addDictItem("QUICK_CONVERSATION_LIST", "Good luck all", "luck");
        RedEnvelopeRoomActivity room = openRoom();
        shown(room, room.getString(R.string.chat_quick_talk)).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("quick_talk_fragment")).getDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        idle();
        assertNotNull(shown(room, "Good luck all"));
    }
}
