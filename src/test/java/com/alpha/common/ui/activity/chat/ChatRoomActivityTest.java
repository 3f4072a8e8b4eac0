/*
 * Drives the chat room end to end under Robolectric. Each test seeds the server behind the
 * AppDriver rule with rooms, members, passwords or red packets, then logs in, taps real views and
 * asserts on shown text, toasts, dialog fragments found by tag, and server balances. The field
 * main is set by openRoomFromHome or a test's own login, and is read later to check the home tab.
 * Screens opened by a tap are built with AppDriver.follow or start, so the tap must come before
 * the follow. idle() runs posted work after taps, and the sleeps wait out the app's tap throttles.
 */
package com.alpha.common.ui.activity.chat;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.obrovan.test.PrivateConversationFragment;
import com.obrovan.test.WinningRecord;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import io.rong.imlib.RongIMClient;

/**
 * Chat jobs from the start: the home opens the operator's chat room after login (J33), the room
 * switches to a password room through the more-rooms screen and its search (J34), a private conversation (J35);
 * two users in one room see each other join, among the members and in a private chat (J37, J38).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the room's lottery strip and its messages on screen
public class ChatRoomActivityTest {
    /**
     * Each test gets its own rule instance and server. Every test here seeds that server before
     * the login that reads it.
     */
    @Rule
    public AppDriver app = new AppDriver();
    /**
     * j33 reads this after the room has closed, to select the Mine tab and then check that leaving
     * returns to Home.
     */
    private MainTabActivity main;

    /** Logs in; the home opens the room the setting messageChatRoomId names. */
    private ChatRoomActivity openRoomFromHome() throws Exception {
        // r1 is the room that j33 and j35 seed packets and members into, so those seeds must use
        // this same id.
        return openRoomFromHome("r1");
    }

    private ChatRoomActivity openRoomFromHome(String roomId) throws Exception {
        // The room is added before messageChatRoomId names it, so the home finds the room as soon
        // as login completes.
        app.server.addChatRoom(roomId, "Room one", "1");
        app.server.setConfig("messageChatRoomId", roomId);
        // Granted before login, so the home starts with location and network access already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        main = (MainTabActivity) app.loginToMain("chatter", "secret1");
        // The home starts the room itself, and follow builds that started activity. The cast fails
        // if the home opened anything else.
        return (ChatRoomActivity) AppDriver.follow(main);
    }

    private static void idle() {
        // Runs the tasks queued on the paused main looper, so whatever a tap posts is on screen
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs an account that has logged in before in again from the launcher; returns the room the home opens. */
    private static ChatRoomActivity loginAgain(String userCode, String password) throws Exception {
        // Starts a fresh launcher. The two follows below walk from login to the screen it opens,
        // then to the room that screen opens.
        Activity login = StartApp.startLauncher();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText(userCode);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return (ChatRoomActivity) AppDriver.follow(AppDriver.follow(login));
    }

    /** Starts the activity the given one asked to start, as AppDriver.follow, keeping its controller to pause it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so a later check sees only later
        // starts. If nothing was started it returns null, and next.getComponent() then fails.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        // setup runs create, start and resume. Returning the controller lets the caller pause,
        // resume or destroy the activity later, which a plain activity from follow cannot do.
        ActivityController<Activity> started = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle();
        return started;
    }

    /** The private chats tab's row of the person. */
    private static TextView privateChatRow(Activity conversations, String name) {
        // Takes the first PrivateConversationFragment the activity holds. get() throws if there is
        // none, and requireView throws if its view has not been created.
        return shown(((FragmentActivity) conversations).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrivateConversationFragment).findFirst().get().requireView(), name);
    }

    private static void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
        screen.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text of its real width
    public void j33_aMessageSentInTheRoomIsListed_andLeavingTheRoomShowsTheHomeTab() throws Exception {
        ChatRoomActivity room = openRoomFromHome();
        assertEquals("Room one", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());
        // on a phone's width (360dp) every shortcut of the bottom bar is on the screen; Banker opens the banker rooms
        android.view.View screen = room.getWindow().getDecorView();
        // The screen is 360dp converted to pixels at this density. At density 2 that is 720 px
        // wide and 1440 px tall.
        int phone = (int) (360 * room.getResources().getDisplayMetrics().density), at[] = new int[2];
        // Measuring and laying out the window by hand fixes its width at phone, whatever screen is
        // configured. The checks below depend on that width.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(phone, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2 * phone, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, phone, 2 * phone);
        // Each shortcut needs some width, exactly one line of text, and a right edge at or inside
        // phone. On failure the message names the button and its x position.
        for (int id : new int[]{R.id.lotteryButton, R.id.planButton, R.id.chargeButton, R.id.withdrawButton, R.id.tutorialButton, R.id.bankerButton}) {
            TextView button = room.findViewById(id);
            button.getLocationInWindow(at);
            assertTrue(button.getText() + " at " + at[0], button.getWidth() > 0 && button.getLineCount() == 1 && at[0] + button.getWidth() <= phone);
        }
        // Banker only records a start of BankerActivity. The intent is read but not followed, so
        // the test stays in the room. Reading it also clears it, so the check after leaving sees
        // only the start of main.
        room.findViewById(R.id.bankerButton).performClick();
        assertEquals(com.alpha.common.ui.activity.banker.BankerActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        send(room, "hello room");
        assertNotNull(shown(room, "hello room"));

        // Switching to Mine first shows that leaving the room returns to Home, not to whichever
        // tab was last selected.
        main.selectTab(MainTabActivity.TAB_MINE);
        room.findViewById(R.id.back_button).performClick();
        idle();
        assertTrue(room.isFinishing());
        assertEquals(main.getClass().getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTabActivity.TAB_HOME, main.getCurrentTab());
    }

    @Test
    public void j33_signingInWorksOncePerDay() throws Exception {
        ChatRoomActivity room = openRoomFromHome();
        // The first tap signs in and shows the dialog fragment tagged tg_chat_sign_success. After
        // the 600 ms wait, the second tap gets past the throttle and is refused with a toast.
        room.findViewById(R.id.signInButton).performClick();
        idle();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("tg_chat_sign_success"));
        Thread.sleep(600); // the button takes one tap per 500 ms
        room.findViewById(R.id.signInButton).performClick();
        idle();
        assertEquals("Already signed in today", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j33_aRedPacketTappedInTheRoomIsGrabbedOnce() throws Exception {
        // Seeded into r1 before login, so the room finds the packet when it opens.
        app.server.addRedPacket("r1", "boss", "Good luck", "12.5");
        ChatRoomActivity room = openRoomFromHome();
        // The expected balance is the balance before the grab plus 12.50; from 0 that is 12.50.
        // compareTo is used because equals would also compare scale, and 12.5 would then differ
        // from 12.50.
        BigDecimal after = app.server.balance("chatter").add(new BigDecimal("12.50"));
        room.findViewById(R.id.redPacketButton).performClick();
        idle();
        // The packet list lives in the dialog fragment tagged tg_chat_red_packet, so its view is
        // searched rather than the room's.
        android.view.View packets = ((DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_red_packet")).getView();
        assertNotNull(shown(packets, "Good luck"));
        assertNotNull(shown(packets, "boss: Amount 12.5 CNY")); // who sent it and how much, in English words
        // The open button is found by its string resource, so the test follows the resource's
        // text.
        AppDriver.findText(packets, room.getString(R.string.redPacketOpen)).performClick();
        idle();
        assertNotNull(shown(packets, "You got 12.50"));
        assertEquals(0, after.compareTo(app.server.balance("chatter")));

        Thread.sleep(1100); // the open buttons take one tap per second
        AppDriver.findText(packets, room.getString(R.string.redPacketOpen)).performClick();
        idle();
        assertEquals("This red packet has been taken", ShadowToast.getTextOfLatestToast());
        // The second grab only shows a toast; the balance stays at the value after the first grab.
        assertEquals(0, after.compareTo(app.server.balance("chatter")));
    }

    @Test
    public void j34_switchingToAPasswordRoomRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        app.server.addChatRoom("r2", "Room two", "1");
        // The password is set before login, so the room list the app loads already carries it.
        app.server.setChatRoomPassword("r2", "secret");
        ChatRoomActivity room = openRoomFromHome();

        // Tapping the title opens the room grid in a popup window.
        room.findViewById(R.id.roomTitle).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.recycler_view);
        shown(popup.getContentView(), "");
        // The grid's last cell opens the more-rooms screen for a result. That result is replayed
        // into the room once the screen finishes.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ChatMoreRoomActivity more = (ChatMoreRoomActivity) AppDriver.follow(room);

        shown(more, "Room two").performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) more.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_room_password")).getDialog();
        // Confirming before anything is typed only shows a prompt toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Enter the room password", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editText)).setText("nope");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Wrong room password", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the more-rooms screen open, so the same dialog can take another
        // try.
        assertFalse(more.isFinishing());

        ((EditText) dialog.findViewById(R.id.editText)).setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The right password finishes the screen with a result. Robolectric does not deliver it,
        // so it is handed to the room by hand with the request intent, result code and data.
        assertTrue(more.isFinishing());
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent,
                shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        idle();
        assertEquals("Room two", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());
    }

    @Test
    public void j34_withTheStandInsOwnRoomsTheHomeOpensTheLobby_andSearchFindsThePasswordRoom() throws Exception {
        // Unlike openRoomFromHome, only network state is granted and no messageChatRoomId is set.
        // For newcomer the home still opens a room titled Lobby.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        main = (MainTabActivity) app.loginToMain("newcomer", "secret1");
        ChatRoomActivity room = (ChatRoomActivity) AppDriver.follow(main);
        assertEquals("Lobby", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());

        room.findViewById(R.id.roomTitle).performClick();
        idle();
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        shown(grid, "");
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ChatMoreRoomActivity more = (ChatMoreRoomActivity) AppDriver.follow(room);
        EditText search = more.findViewById(R.id.searchInput);
        search.setText("vip");
        // The keyboard's search action runs the search. The list then holds only matches for vip,
        // so Lobby must be gone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNull(shown(more.findViewById(R.id.roomList), "Lobby"));

        shown(more.findViewById(R.id.roomList), "VIP room").performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) more.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_room_password")).getDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("888888");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // As in the password-room test, the finished screen's result is delivered to the room by
        // hand.
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent,
                shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        idle();
        assertEquals("VIP room", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());
    }

    @Test
    public void j34_aPasswordRoomPickedInTheRoomGridAsksItsPasswordFirst() throws Exception {
        app.server.addChatRoom("r2", "Room two", "1");
        app.server.setChatRoomPassword("r2", "secret");
        ChatRoomActivity room = openRoomFromHome();

        room.findViewById(R.id.roomTitle).performClick();
        idle();
        android.view.View grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picked straight from the grid, the room asks for its password in a dialog on the room
        // itself. The title stays Room one until the password is accepted.
        shown(grid, "Room two").performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_room_password")).getDialog();
        assertEquals("Room one", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText)).setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Room two", ((TextView) room.findViewById(R.id.roomTitle)).getText().toString());
    }

    @Test
    public void j35_aPrivateConversationWithAPersonOfTheRoom() throws Exception {
        // u7, shown as Seven, joins r1 before login, so the room's member list includes them.
        app.server.addChatMember("r1", "u7", "Seven");
        ChatRoomActivity room = openRoomFromHome();
        Thread.sleep(1100); // the messages button takes one tap per second
        room.findViewById(R.id.messageButton).performClick();
        idle();
        // The controller is kept so the conversations screen can be paused while the chat is on
        // top and resumed afterwards.
        ActivityController<Activity> conversations = start(room);

        shown(conversations.get(), "Chat rooms").performClick();
        idle();
        shown(conversations.get(), "Seven").performClick();
        // Pausing here pairs with the resume below, so the conversations screen goes through the
        // pause and resume a real switch between screens causes.
        conversations.pause();
        ActivityController<Activity> chat = start(conversations.get());
        send(chat.get(), "hi there");
        assertNotNull(shown(chat.get(), "hi there"));

        // Seven answers while the chat is open: read there, so the private chats list Seven by name with nothing unread
        RongIMClient.getInstance().receivePrivateMessage("u7", "hello back");
        idle();
        assertNotNull(shown(chat.get(), "hello back"));
        // The chat is destroyed before conversations resumes, so the list is read with the chat
        // closed.
        chat.pause().stop().destroy();
        conversations.resume();
        idle();
        assertEquals("Seven", privateChatRow(conversations.get(), "Seven").getText().toString());
    }

    /** A win as the bus brings it to the open room (the room's own subscriber; the app has no sender of its own). */
    private static void win(String who, double prize) {
        WinningRecord win = new WinningRecord();
        win.setUserName(who);
        win.setLotteryName("Fast 3");
        win.setPrize(prize);
        // Posts on the default bus that the open room listens to. lucky with 88 shows as lucky won
        // 88.0 on Fast 3, with the double printed to one decimal.
        EventBus.getDefault().post(win);
    }

    @Test
    public void j33_aRoomLeftWhileItsWinnersMarqueeRunsLetsTheNextRoomShowItsWins() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        main = (MainTabActivity) app.loginToMain("chatter", "secret1");
        // With no messageChatRoomId set, the home still opens a room. start keeps its controller
        // so that room can be destroyed while its marquee runs.
        ActivityController<Activity> lobby = start(main);
        win("lucky", 88);
        assertNotNull(shown(lobby.get(), "lucky won 88.0 on Fast 3"));
        // the user leaves before the marquee is done; the next room's marquee still shows the next win
        lobby.get().findViewById(R.id.back_button).performClick();
        // The room is torn down by hand right after back, while the 88 win's marquee is still
        // running.
        lobby.pause().stop().destroy();
        ChatRoomActivity room = loginAgain("chatter", "secret1");
        win("lucky", 99);
        // The room opened by the next login must still show the following win, 99.
        assertNotNull(shown(room, "lucky won 99.0 on Fast 3"));
        send(room, "congrats"); // a message sent in the room ends its marquee cycle, as the app does
    }

    /** The room's join strip, once the room has handled what came in (on the computation scheduler). */
    private static String joinStrip(ChatRoomActivity room, TestScheduler computation) {
        // triggerActions runs only the work due now, because the test scheduler's clock never
        // moves. The strip appears, but its hide never fires. The method returns null when the
        // strip is not shown.
        computation.triggerActions();
        TextView strip = room.findViewById(R.id.joinMessageText);
        return strip.isShown() ? strip.getText().toString() : null;
    }

    @Test
    public void j38_twoUsersInOneRoomSeeEachOtherJoin_findEachOtherAmongTheMembers_andReachEachOther() throws Exception {
        TestScheduler computation = new TestScheduler(); // the join strip's time stands still: it shows until the test moves on
        // Installed before the first room opens, so both rooms built afterwards use this
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computation);
        ChatRoomActivity room = openRoomFromHome("r3");
        assertFalse(room.findViewById(R.id.mentionTip).isShown());

        // mate logs in through the same driver and lands in r3 as well, so chatter's room shows
        // mate's join.
        ChatRoomActivity matesRoom = (ChatRoomActivity) AppDriver.follow(app.loginToMain("mate", "secret2"));
        assertEquals("mate joined", joinStrip(room, computation));
        send(matesRoom, "hello room");
        assertNotNull(shown(room, "mate: hello room"));
        assertFalse(room.findViewById(R.id.mentionTip).isShown());
        // Only a message naming @chatter shows chatter's mention tip; tapping the tip hides it.
        send(matesRoom, "look @chatter");
        assertTrue(room.findViewById(R.id.mentionTip).isShown());
        room.findViewById(R.id.mentionTip).performClick();
        assertFalse(room.findViewById(R.id.mentionTip).isShown());

        // mate finds chatter among the room's members and writes privately
        matesRoom.findViewById(R.id.messageButton).performClick();
        idle();
        // The messages button opens the conversations screen, and Chat rooms lists the room's
        // members. Tapping chatter opens a private chat whose targetId extra is chatter's user
        // code.
        Activity conversations = AppDriver.follow(matesRoom);
        shown(conversations, "Chat rooms").performClick();
        idle();
        shown(conversations, "chatter").performClick();
        Activity chat = AppDriver.follow(conversations);
        assertEquals("chatter", chat.getIntent().getStringExtra("targetId"));
        send(chat, "hi chatter");

        // chatter comes back: mate sees them join, and chatter has mate's message, unread until opened
        room = loginAgain("chatter", "secret1");
        assertEquals("chatter joined", joinStrip(matesRoom, computation));
        room.findViewById(R.id.messageButton).performClick();
        idle();
        conversations = AppDriver.follow(room);
        privateChatRow(conversations, "mate (1)").performClick();
        // Opening the row shows mate's message with the sender's name in front.
        assertNotNull(shown(AppDriver.follow(conversations), "mate: hi chatter"));
    }
}
