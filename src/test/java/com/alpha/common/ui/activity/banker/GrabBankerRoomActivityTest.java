/*
 * Exercises the banker flow of the lottery hall. bid logs user1 in with a deposit, opens the
 * banker screen, picks a lottery and confirms a bid of 200 in the grab_banker dialog; most tests
 * then follow into GrabBankerRoomActivity. asBanker acts as a second user straight against the
 * server's routes. openRoomPanel uses it to make banker2 hold a Fast 3 room before user1 bids,
 * then queues user1 for the seat and picks 1, 2, 3 on the bet panel. The last two tests confirm
 * that bet with the banker present or after the banker has left, and check the toast and user1's
 * balance.
 */
package com.alpha.common.ui.activity.banker;

import static com.alpha.common.ui.activity.betting.BettingActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;
import com.obrovan.test.TextParseUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;

/** J23: lottery hall -> banker -> grab the banker of a new room for "Fast 3" (or "Mark Six") -> the room -> leave it. */
@RunWith(RobolectricTestRunner.class)
public class GrabBankerRoomActivityTest {
    /**
     * A JUnit rule field, so each test method gets a new driver with its own server and helpers.
     */
    @Rule
    public AppDriver app = new AppDriver();

    private FragmentActivity bid(String deposit) throws Exception {
        return bid(deposit, "Fast 3");
    }

    /** Logs in with the deposit, opens the banker screen from the lottery hall and bids 200 for a new room of the lottery. */
    private FragmentActivity bid(String deposit, String lottery) throws Exception {
        // Set on the server before logging in, so it is in place before any screen of the flow
        // opens.
        app.server.setConfig("LOTTERY_ROOM_STATUS", "1");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1", deposit);
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        // Idling lets the discover page build its view; without it requireView below would throw.
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        hall.findViewById(R.id.tv_banker).performClick();
        FragmentActivity banker = (FragmentActivity) AppDriver.follow(hall);
        // Tapping the lottery's name opens the grab_banker dialog fragment; the idle that follows
        // commits that fragment so findFragmentByTag can find it.
        AppDriver.findText(banker.getWindow().getDecorView(), lottery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = banker.getSupportFragmentManager().findFragmentByTag("grab_banker").requireView();
        dialog.findViewById(R.id.optionOneView).performClick();
        EditText amount = dialog.findViewById(R.id.amountInput);
        // Typing 10 and deleting the leading 1 leaves 0, which the field must clear to an empty
        // text, as the assertion below checks.
        amount.setText("10");
        amount.getText().delete(0, 1); // a lone 0 left: no amount, not a shown 1 over a bid of 0
        assertEquals("", amount.getText().toString());
        ((EditText) dialog.findViewById(R.id.amountInput)).setText("200");
        // After the confirm, idling lets the bid's reply be handled before the caller looks for
        // the activity it started.
        dialog.findViewById(R.id.confirmView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return banker;
    }

    @Test
    public void grabTheBankerAndLeave() throws Exception {
        // Waits until the current period has at least 30 seconds left, so the period cannot close
        // while the room is opened.
        AppDriver.awaitOpenPeriod(30);
        GrabBankerRoomActivity room = (GrabBankerRoomActivity) AppDriver.follow(bid("500"));
        // The title reads as the lottery name, then " - ", then more text; only the part before
        // the first separator is compared.
        assertEquals("Fast 3", ((TextView) room.findViewById(R.id.title_text)).getText().toString().split(" - ")[0]);
        assertTrue(room.findViewById(R.id.banker_name).isShown());

        // Going back first shows a quit dialog; only its positive button ends the room, which
        // isFinishing then confirms.
        room.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void grabTheBankerOfMarkSix() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        GrabBankerRoomActivity room = (GrabBankerRoomActivity) AppDriver.follow(bid("500", "Mark Six"));
        assertEquals("Mark Six", ((TextView) room.findViewById(R.id.title_text)).getText().toString().split(" - ")[0]);
        assertTrue(room.findViewById(R.id.banker_name).isShown());
    }

    @Test
    public void balanceUnderTheRoomMinimumOpensNoRoom() throws Exception {
        app.server.setConfig("messageChatRoomId", ""); // the home opens no chat room: the taps below start all that starts
        // 50 on deposit is less than the bid of 200 typed in bid.
        FragmentActivity banker = bid("50");
        // Drains every activity start recorded on the banker screen; a start that names a
        // component class fails the test, so no room may open.
        for (android.content.Intent next; (next = shadowOf(banker).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        assertEquals("Insufficient balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** As the stand-in's user "banker2" (logged in with 500): calls a route and returns its reply's data. */
    private JsonObject asBanker(String route, String body) {
        // The header lambda returns null for every header, so the login is sent without a token;
        // the password goes through the same encoding the app's login uses.
        String login = app.server.answer("/x/api/v2/user/login", h -> null, "{\"userCode\":\"banker2\",\"password\":\""
                + TextParseUtils.encode("secret2") + "\"}", app.server.url());
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        JsonObject reply = JsonParser.parseString(app.server.answer("/x/api/v2/" + route,
                h -> "token".equals(h) ? token : null, body, app.server.url())).getAsJsonObject();
        // Returns null when the reply has no data or its data is not a JSON object, for example an
        // error reply.
        return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
    }

    /** banker2 holds the Fast 3 room; user1 bids for it, so enters it as a player, queues for the seat (the bet panel opens) and picks 1, 2, 3. */
    private GrabBankerRoomActivity openRoomPanel() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        // Automatic approval makes the recharge below credit banker2 at once, so banker2 can pay
        // the 200 that creating the room takes.
        app.register("banker2", "secret2");
        app.server.setAutoApproveRecharge(true);
        asBanker("user/recharge", "{\"totalFee\":\"500\",\"rechargeType\":\"bank\"}");
        asBanker("conduct/createLotteryRoom", "{\"lotteryId\":1,\"money\":200}");
        // user1 bids for the room that banker2 already holds and, per the method's own comment,
        // enters it as a player.
        GrabBankerRoomActivity room = (GrabBankerRoomActivity) AppDriver.follow(bid("500"));
        // the bet panel's work in place (after the room started its banker polling, which never ends)
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The room must show banker2 as its banker and keep the grab button enabled for a player.
        assertEquals("banker2", ((TextView) room.findViewById(R.id.banker_name)).getText().toString());
        assertTrue(room.findViewById(R.id.grab_banker_button).isEnabled());
        room.findViewById(R.id.grab_banker_button).performClick(); // queues for the seat and opens the room's bet panel
        shadowOf(Looper.getMainLooper()).idle();
        View panel = room.findViewById(R.id.banker_panel);
        assertTrue(AppDriver.shown(panel, "Fast 3").isShown());
        // views returns matches in layout order, so the row-th button showing row + 1 is the one
        // in that row: 1 in the first row, 2 in the second, 3 in the third.
        for (int row = 0; row < 3; row++) {
            views(panel, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        AppDriver.findText(panel, "Place bet").performClick();
        return room;
    }

    /**
     * Confirms the order in whatever dialog opened last, then idles so the bet's reply and its
     * toast are handled.
     */
    private static void confirmBet() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlayerBetsAgainstTheRoomsBanker() throws Exception {
        GrabBankerRoomActivity room = openRoomPanel();
        confirmBet();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        // 500 on deposit less 498 left means the bet cost 2, and the panel shows the new balance.
        assertEquals(new BigDecimal("498.00"), app.server.balance("user1"));
        assertTrue(AppDriver.shown(room.findViewById(R.id.banker_panel), "498").isShown());
        String token = AppConfig.TOKEN.get(room);
        JsonObject bet = JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                        h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The room's id arrives as the intent extra "value", and the stored bet must carry it as
        // its lotteryRoomId.
        assertEquals(room.getIntent().getStringExtra("value"), bet.get("lotteryRoomId").getAsString());
    }

    /** The room polls its banker; a bet placed after the banker gave the seat up is refused and costs nothing. */
    @Test
    public void aBetAgainstABankerWhoLeftIsRefused() throws Exception {
        GrabBankerRoomActivity room = openRoomPanel();
        // banker2 gives up the seat after the panel is filled but before the confirm, so the bet
        // reaches a room with no banker.
        asBanker("conduct/giveUpBecomeBanker", "{\"roomId\":\"" + room.getIntent().getStringExtra("value") + "\"}");
        confirmBet();

        assertEquals("This room has no banker", ShadowToast.getTextOfLatestToast());
        // The refused bet leaves user1's 500 untouched.
        assertEquals(new BigDecimal("500.00"), app.server.balance("user1"));
    }
}
