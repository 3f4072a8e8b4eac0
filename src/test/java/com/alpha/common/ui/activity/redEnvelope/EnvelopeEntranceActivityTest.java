package com.alpha.common.ui.activity.redEnvelope;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Red-envelope rooms from the start (J36): the home's entrance lists the server's rooms and opens one,
 * after its password when the server's check asks for it, showing its current round; in it, the members
 * (J37), customer service, a quick-talk phrase and who joins (J38).
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeEntranceActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in (the home opens the stand-in's lobby), then the home's entrance, which lists the server's rooms and "hb1". */
    private EnvelopeEntranceActivity openEntrance() throws Exception {
        app.server.addHbRoom("01", "Banker and player", "hb1", "hb1", "Envelope room");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        return openEntrance("grabber", "secret1");
    }

    private EnvelopeEntranceActivity openEntrance(String userCode, String password) throws Exception {
        Activity main = app.loginToMain(userCode, password);
        AppDriver.follow(main);
        shown(main, main.getString(R.string.main_red_envelope)).performClick();
        return (EnvelopeEntranceActivity) AppDriver.follow(main);
    }

    /** A room without a password opens at once. */
    private RedEnvelopeRoomActivity openRoom() throws Exception {
        return openRoom(openEntrance());
    }

    private static RedEnvelopeRoomActivity openRoom(EnvelopeEntranceActivity entrance) throws Exception {
        shown(entrance, "Envelope room").performClick();
        idle();
        return (RedEnvelopeRoomActivity) AppDriver.follow(entrance);
    }

    @Test
    public void j36_theServersRoomsAreListed_andOneShowsItsCurrentRound() throws Exception {
        AppDriver.awaitOpenPeriod(25); // the rounds go by the minute, as the one-minute lottery
        EnvelopeEntranceActivity entrance = openEntrance();
        assertNotNull(shown(entrance, "Banker table"));
        shown(entrance, "Thunder table").performClick();
        idle();
        RedEnvelopeRoomActivity room = (RedEnvelopeRoomActivity) AppDriver.follow(entrance);
        String round = shown(room, room.getString(R.string.thunder_label)).getText().toString();
        assertTrue(round, round.matches("\\d{12} .* \\d+s"));
    }

    @Test
    public void j36_aRoundWhoseBetsClosedIsAskedForAgainWithoutACrash() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> { // the red-envelope room's own errors (not those of screens left by other tests)
            java.io.StringWriter trace = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(trace));
            if (trace.toString().contains("ChatRoomPresenter2")) errors.add(trace.toString());
        });
        EnvelopeEntranceActivity entrance = openEntrance();
        // the stand-in's clock moves on to the last seconds of a round, when its bets are closed
        app.server.passTime(Duration.ofMillis((52_000 - System.currentTimeMillis() % 60_000 + 60_000) % 60_000));
        shown(entrance, "Envelope room").performClick();
        idle();
        ActivityController<RedEnvelopeRoomActivity> room = Robolectric.buildActivity(RedEnvelopeRoomActivity.class,
                shadowOf(entrance).getNextStartedActivity()).setup();
        Thread.sleep(1500); // the room asks again after a second, from a computation thread
        idle();
        room.destroy();
        assertEquals(List.of(), errors);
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
        TestScheduler computation = new TestScheduler(); // the join strip's time stands still: it shows until the test moves on
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computation);
        app.server.addChatMember("hb1", "u7", "Seven");
        app.server.addChatMember("hb1", "u8", "Eight");
        RedEnvelopeRoomActivity room = openRoom();
        shown(room, room.getString(R.string.chat_members)).performClick();
        ChatMembersActivity members = (ChatMembersActivity) AppDriver.follow(room);
        assertNotNull(shown(members, "Eight"));
        assertNotNull(shown(members, "grabber")); // who joined the room
        shown(members, "Seven").performClick();
        assertEquals(PrivateChatActivity.class, AppDriver.follow(members).getClass());

        // another user enters: the room shows them join, and they find the first among the members, by name
        RedEnvelopeRoomActivity second = openRoom(openEntrance("other", "secret2"));
        computation.triggerActions();
        assertTrue(shown(room, "other joined").isShown());
        shown(second, second.getString(R.string.chat_members)).performClick();
        members = (ChatMembersActivity) AppDriver.follow(second);
        shown(members, "grabber").performClick();
        assertEquals("grabber", shadowOf(members).getNextStartedActivity().getStringExtra("targetId"));
    }

    @Test
    public void j38_customerServiceOpensTheServiceDesksPage() throws Exception {
        RedEnvelopeRoomActivity room = openRoom();
        shown(room, room.getString(R.string.chat_service)).performClick();
        idle();
        assertEquals(app.server.url() + "/page/service", shadowOf(room).getNextStartedActivity().getStringExtra("url"));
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
