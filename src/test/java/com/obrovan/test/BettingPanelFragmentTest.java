package com.obrovan.test;

import static com.alpha.common.ui.activity.betting.BettingActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.chat.ChatRoomActivity;
import com.alpha.common.ui.fragment.chat.ChatConversationFragment;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * J17: in the chat room the lottery button opens the bet panel, on the lottery tapped on the room's strip; a pick placed
 * there, or chased over periods, is debited and the panel shows the balance; a bet placed there shows in the room, where
 * another user follows it, each seeing the other's name on the shared bets;
 * the room's ranking lists who bet there (J33).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the room's lottery strip and its messages on screen
public class BettingPanelFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Login (after a deposit of 100) -> the home opens the room -> its lottery button opens the bet panel. */
    private View openPanel() throws Exception {
        View panel = openPanel(null, 3);
        assertNotNull(AppDriver.shown(panel, "Fast 3"));
        return panel;
    }

    /** As openPanel, with the lottery tapped on the room's strip first (none: null); picks 1, 2, 3... in the rows. */
    private View openPanel(String stripLottery, int rows) throws Exception {
        AppDriver.awaitOpenPeriod(30);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        if (stripLottery != null) app.server.setConfig("LOTTERY_ROOM_STATUS", "1"); // the room shows its lottery strip
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ChatRoomActivity room = (ChatRoomActivity) AppDriver.follow(app.loginToMain("chatter", "secret1", "100"));
        if (stripLottery != null) AppDriver.tap(room, stripLottery);
        room.findViewById(R.id.lotteryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = room.findViewById(R.id.side_panel_container);
        for (int row = 0; row < rows; row++) {
            views(panel, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        return panel;
    }

    /** The user's bets on the stand-in, newest first. */
    private JsonArray bets() {
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        return JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                        h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void aBetPlacedFromTheChatRoomPanelIsDebited() throws Exception {
        View panel = openPanel();
        assertEquals("Room one", views(panel, TextView.class, null).get(0).getText().toString()); // the room by its name
        assertNotNull(AppDriver.shown(panel, "1 bets 2.0 CNY")); // the pick's count, cost and the balance's currency
        AppDriver.findText(panel, "Place bet").performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.shown(confirm, "Confirm 1 bets    2.0 CNY")); // the confirm line, with the currency
        confirm.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("98.00"), app.server.balance("chatter"));
        assertNotNull(AppDriver.shown(panel, "98"));
        // the balance line and the hint above the bet button (nothing is picked now) both show the new balance
        assertEquals(2, views(panel, TextView.class, null).stream().filter(line -> line.getText().toString().startsWith("Balance: 98")).count());
        assertNotNull(AppDriver.shown(panel, "Balance: 98.0 CNY")); // the hint: amount and currency apart

        // after a switch by the room grid, the panel names the new room and its bet is placed there
        app.server.addChatRoom("r2", "Room two", "1");
        ChatRoomActivity room = (ChatRoomActivity) panel.getContext();
        room.findViewById(R.id.roomTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Room two").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.lotteryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Room two", views(panel, TextView.class, null).get(0).getText().toString());
        for (int row = 0; row < 3; row++) views(panel, Button.class, String.valueOf(row + 1)).get(row).performClick();
        Thread.sleep(1100); // the confirm button takes one tap a second, across dialogs
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals("r2", bets().get(0).getAsJsonObject().get("chatRoomId").getAsString());
    }

    @Test
    public void everyBallOfARowOfTenIsOnAPhonesScreenAndBetOn() throws Exception {
        View panel = openPanel("Racing 10", 10);
        View screen = panel.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        int[] at = new int[2];
        for (Button ball : views(panel, Button.class, "10")) {   // the last ball of each row lies within the width
            ball.getLocationInWindow(at);
            assertTrue(ball.getWidth() > 0 && at[0] + ball.getWidth() <= 720);
        }
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals("1|2|3|4|5|6|7|8|9|10", bets().get(0).getAsJsonObject().get("lotteryNumber").getAsString());
    }

    @Test
    public void aBetPlacedInTheRoomPutsThePlayerOnTheRoomsRanking() throws Exception {
        View panel = openPanel();
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatRoomActivity room = (ChatRoomActivity) panel.getContext();
        room.findViewById(R.id.rankingButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ranking = ((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("tg_chat_ranking")).requireView();
        assertNotNull(AppDriver.shown(ranking, "1. chatter won 0.00 staked 2.00"));
    }

    @Test
    public void aPickChasedOverThreePeriodsIsBookedInEach() throws Exception {
        View panel = openPanel();
        views(panel, EditText.class, null).get(1).setText("3");
        AppDriver.findText(panel, "Chase").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("94.00"), app.server.balance("chatter"));
        assertNotNull(AppDriver.shown(panel, "Balance: 94")); // the panel follows the balance
        JsonArray bets = bets();
        assertEquals(3, bets.size());
        assertNotEquals(bets.get(0).getAsJsonObject().get("periodNo"), bets.get(2).getAsJsonObject().get("periodNo"));
    }

    @Test
    public void theLotteryTappedOnTheRoomsStripIsTheOneBetOn() throws Exception {
        View panel = openPanel("Lucky 5", 5);
        assertNotNull(AppDriver.shown(panel, "Lucky 5"));
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals("Lucky 5", bets().get(0).getAsJsonObject().get("lotteryName").getAsString());
        assertEquals("1|2|3|4|5", bets().get(0).getAsJsonObject().get("lotteryNumber").getAsString());
    }

    @Test
    public void aBetPlacedInTheRoomIsSharedThereAndAnotherUserFollowsIt() throws Exception {
        View panel = openPanel();
        ChatRoomActivity sharersRoom = (ChatRoomActivity) panel.getContext();
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // a second user enters the same room: the bet is its last message, under the sharer's name, with its follow action
        ChatRoomActivity room = (ChatRoomActivity) AppDriver.follow(app.loginToMain("follower", "secret2", "100"));
        ChatConversationFragment chat = (ChatConversationFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatConversationFragment).findFirst().get();
        RecyclerView list = chat.requireView().findViewById(R.id.recycler_view);
        int last = chat.getMessages().size() - 1;
        AppDriver.shown(room, "");
        list.scrollToPosition(last);
        AppDriver.shown(room, "");
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(((TextView) row.getChildAt(0)).getText().toString().startsWith("chatter: Fast 3"));
        assertTrue(((TextView) row.getChildAt(0)).getText().toString().contains("1|2|3"));
        AppDriver.findText(row, "Follow").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View follow = room.getSupportFragmentManager().findFragmentByTag("tg_chat_follow_bet").requireView();
        assertNotNull(AppDriver.shown(follow, "1|2|3"));
        follow.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("98.00"), app.server.balance("follower"));
        assertEquals("1|2|3", bets().get(0).getAsJsonObject().get("lotteryNumber").getAsString());
        assertNotNull(AppDriver.shown(sharersRoom, "follower: Fast 3")); // the follow, shared in the room
    }
}
