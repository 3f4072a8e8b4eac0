package com.alpha.common.ui.activity.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BetDialog;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J16: from the lottery hall a lottery's bet panel; pick balls (a number twice where the lottery draws repeats), set the amount, confirm the order; bet count and refusals. */
@RunWith(RobolectricTestRunner.class)
public class BettingActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Login (after a deposit) -> main screen -> discover -> lottery hall -> first lottery's items (J15's screen). */
    public static LotteryItemActivity openLottery(AppDriver app, String deposit) throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1", deposit);
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        RecyclerView lotteries = hall.findViewById(R.id.rv_lottery_list);
        lotteries.measure(0, 0);
        lotteries.layout(0, 0, 1000, 2000);
        lotteries.getChildAt(0).performClick();
        return (LotteryItemActivity) AppDriver.follow(hall);
    }

    /** The views under root of the given type whose text is exactly text (any text when null), in layout order. */
    public static <T extends TextView> List<T> views(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type, text));
        }
        return found;
    }

    /** The Fast 3 bet panel of a user with 100 on the stand-in, in a period with 30 seconds or more left. */
    private BettingActivity openPanel() throws Exception {
        AppDriver.awaitOpenPeriod(30);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        LotteryItemActivity item = openLottery(app, "100");
        item.findViewById(R.id.betButton).performClick();
        return (BettingActivity) AppDriver.follow(item);
    }

    @Test
    public void betFromThePanelDebitsTheBalance() throws Exception {
        View root = openPanel().getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText("2");

        // the exact draw needs a ball in each of the three rows: none, or two of three, make no bet
        AppDriver.findText(root, "Bet now").performClick();
        assertEquals("Pick your numbers", ShadowToast.getTextOfLatestToast());
        views(root, Button.class, "1").get(0).performClick();
        views(root, Button.class, "1").get(1).performClick();   // Fast 3 draws repeats: 1 again in the second row keeps the first
        ShadowToast.reset();
        AppDriver.findText(root, "Bet now").performClick();
        assertEquals("Pick your numbers", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof BetDialog);

        views(root, Button.class, "3").get(2).performClick();   // 1,1,3: one bet of 2
        AppDriver.findText(root, "Bet now").performClick();
        Dialog orders = ShadowDialog.getLatestDialog();
        String total = ((TextView) orders.findViewById(R.id.tv_total)).getText().toString();
        assertTrue(total, total.matches("\\D*1\\D+2\\.0\\D*"));
        orders.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new BigDecimal("98.00"), app.server.balance("user1"));
        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        JsonObject bet = JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                        h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1|1|3", bet.get("lotteryNumber").getAsString());
        assertEquals(2.0, bet.get("bettingMoney").getAsDouble(), 0);

        // a bet over the balance (a second later by the wall clock: the order dialog ignores double taps): refused
        Thread.sleep(1100);
        views(root, EditText.class, null).get(1).setText("200");
        for (int row = 0; row < 3; row++) {
            views(root, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        AppDriver.findText(root, "Bet now").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("98.00"), app.server.balance("user1"));
    }

    @Test
    public void aBetOnAPeriodThatClosedMeanwhileIsRefused() throws Exception {
        View root = openPanel().getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText("2");
        for (int row = 0; row < 3; row++) {
            views(root, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        app.server.passTime(Duration.ofMinutes(1)); // the period on the panel closes before the order is confirmed
        AppDriver.findText(root, "Bet now").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String refusal = ShadowToast.getTextOfLatestToast();
        assertTrue(refusal, refusal.matches("Period \\d+ is closed"));
        assertEquals(new BigDecimal("100.00"), app.server.balance("user1"));
    }

    @Test
    public void aPickChasedOverThreePeriodsIsBookedAndChargedInEach() throws Exception {
        View root = openPanel().getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText("2");
        views(root, EditText.class, null).get(2).setText("3");   // periods
        AppDriver.findText(root, "Chase").performClick();
        for (int row = 0; row < 3; row++) {
            views(root, Button.class, String.valueOf(row + 1)).get(row).performClick();
        }
        // the period on the panel ends before the bet: the chase still covers the three periods typed
        app.server.passTime(Duration.ofMinutes(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        AppDriver.findText(root, "Bet now").performClick();
        Dialog orders = ShadowDialog.getLatestDialog();
        String total = ((TextView) orders.findViewById(R.id.tv_total)).getText().toString();
        assertTrue(total, total.matches("\\D*3\\D+6\\.0\\D*"));
        orders.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("94.00"), app.server.balance("user1"));
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        com.google.gson.JsonArray bets = JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(3, bets.size());
        java.util.Set<String> periods = new java.util.HashSet<>();
        bets.forEach(bet -> periods.add(bet.getAsJsonObject().get("periodNo").getAsString()));
        assertEquals(3, periods.size());
    }

    /** A lone dot typed in PC egg's amount (on the way to .5) leaves the panel standing. */
    @Test
    public void aLoneDotInTheQuickAmountKeepsThePanel() throws Exception {
        BettingActivity panel = com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivityTest.openPanel(app, "PC egg");
        View root = panel.getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText(".");
        assertFalse(panel.isFinishing());
    }

    /** The raw-number lottery (Colour Ball) bets in quick mode: the odds slider takes a rebate for lower odds, and the bet carries them. */
    @Test
    public void theOddsPickedOnTheSliderAreTheBetsOdds() throws Exception {
        BettingActivity panel = com.alpha.common.ui.activity.bettingSlips.BettingSlipsLiuheActivityTest.openPanel(app, "Colour Ball");
        View root = panel.getWindow().getDecorView();
        views(root, Button.class, "1").get(0).performClick();
        views(root, Button.class, "2").get(1).performClick();
        AppDriver.findText(root, "Add bet").performClick();
        Dialog slider = ShadowDialog.getLatestDialog();
        android.widget.SeekBar seekBar = slider.findViewById(R.id.seekBar);
        assertEquals(50, seekBar.getMax());                       // a rebate of up to 5.0%
        seekBar.setProgress(25);
        assertNotNull(AppDriver.shown(slider.getWindow().getDecorView(), "Rebate 2.5%"));
        assertNotNull(AppDriver.shown(slider.getWindow().getDecorView(), "2340.975")); // 2401 less half its 5%
        AppDriver.findText(slider.getWindow().getDecorView(), "OK").performClick();
        Activity slips = AppDriver.follow(panel);
        assertEquals("Colour Ball slip", slips.getTitle().toString()); // the slip names the lottery it books
        assertNotNull(AppDriver.shown(slips, "1|2 @2340.975"));
        slips.findViewById(R.id.s).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("98.00"), app.server.balance("user1"));
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        JsonObject bet = JsonParser.parseString(app.server.answer("/x/api/v2/betting/queryBettingInfoList",
                        h -> "token".equals(h) ? token : null, "{}", app.server.url())).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Colour Ball", bet.get("lotteryName").getAsString());
        assertEquals(2340.975, bet.get("odds").getAsDouble(), 0);
    }
}
