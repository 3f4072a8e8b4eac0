package com.obrovan.test;

import static com.alpha.common.ui.activity.betting.BettingActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alpha.common.ui.activity.chat.ChatRoomActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * J17: in the chat room the lottery button opens the bet panel; a pick placed there, or chased over periods, is debited;
 * the room's ranking lists who bet there (J33).
 */
@RunWith(RobolectricTestRunner.class)
public class BettingPanelFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Login (after a deposit of 100) -> the home opens the room -> its lottery button opens the bet panel. */
    private View openPanel() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ChatRoomActivity room = (ChatRoomActivity) AppDriver.follow(app.loginToMain("chatter", "secret1", "100"));
        room.findViewById(R.id.lotteryButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = room.findViewById(R.id.side_panel_container);
        assertNotNull(AppDriver.shown(panel, "Fast 3"));
        for (int row = 0; row < 3; row++) {
            views(panel, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        return panel;
    }

    @Test
    public void aBetPlacedFromTheChatRoomPanelIsDebited() throws Exception {
        View panel = openPanel();
        AppDriver.findText(panel, "Place bet").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("98.00"), app.server.balance("chatter"));
        assertNotNull(AppDriver.shown(panel, "98"));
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
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        JsonArray bets = JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                        h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(3, bets.size());
        assertNotEquals(bets.get(0).getAsJsonObject().get("periodNo"), bets.get(2).getAsJsonObject().get("periodNo"));
    }
}
