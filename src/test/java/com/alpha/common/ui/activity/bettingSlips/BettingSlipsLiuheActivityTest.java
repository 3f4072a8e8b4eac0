/*
 * Checks the Mark Six betting slip. openPanel, which other tests share, logs in with 100 and walks
 * discover, the lottery hall and the named lottery to its bet panel. pick taps seven numbers, one
 * per row, and adds the bet, which starts the slip. The first test returns from the slip to the
 * panel with its result, so a second pick joins the first, then places both. The second builds the
 * slip directly from the panel's intent and checks how the amount field and a chip behave.
 */
package com.alpha.common.ui.activity.bettingSlips;

import static com.alpha.common.ui.activity.betting.BettingActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.common.ui.activity.lottery.LotteryItemActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;

/** J18: Mark Six picks on the bet panel go to the Mark Six betting slip, which places them. */
@RunWith(RobolectricTestRunner.class)
public class BettingSlipsLiuheActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Login (after a deposit of 100) -> discover -> lottery hall -> the named lottery -> its bet panel. */
    public static BettingActivity openPanel(AppDriver app, String lottery) throws Exception {
        // The RxJava handlers run new-thread and computation work on the calling thread, so the
        // panel's scheduled work finishes inside the clicks that trigger it.
        AppDriver.awaitOpenPeriod(30);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1", "100");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        AppDriver.tap(hall, lottery);
        LotteryItemActivity item = (LotteryItemActivity) AppDriver.follow(hall);
        item.findViewById(R.id.betButton).performClick();
        return (BettingActivity) AppDriver.follow(item);
    }

    /**
     * Row r gets number first + r: first 1 picks 1 to 7, first 11 picks 11 to 17; views lists
     * matches in layout order, so get(row) is the button in that row.
     */
    private static void pick(View root, int first) {
        for (int row = 0; row < 7; row++) {
            views(root, Button.class, String.valueOf(first + row)).get(row).performClick();
        }
        AppDriver.findText(root, "Add bet").performClick();
    }

    @Test
    public void markSixPicksAreReviewedOnTheSlipAndPlacedWithTheirTotal() throws Exception {
        BettingActivity panel = openPanel(app, "Mark Six");
        View root = panel.getWindow().getDecorView();
        // The panel's second EditText takes the amount of each bet.
        views(root, EditText.class, null).get(1).setText("2");
        pick(root, 1);
        BettingSlipsLiuheActivity slips = (BettingSlipsLiuheActivity) AppDriver.follow(panel);
        assertNotNull(AppDriver.shown(slips, "1|2|3|4|5|6|7"));

        // back on the panel with the slip kept, a second pick joins it on the slip
        slips.findViewById(R.id.b).performClick();
        // Robolectric does not pass results between activities by itself, so the slip's result
        // code and intent are handed to the panel against the request the panel started.
        shadowOf(panel).receiveResult(shadowOf(panel).getNextStartedActivityForResult().intent,
                shadowOf(slips).getResultCode(), shadowOf(slips).getResultIntent());
        pick(root, 11);
        slips = (BettingSlipsLiuheActivity) AppDriver.follow(panel);
        assertNotNull(AppDriver.shown(slips, "11|12|13|14|15|16|17"));
        assertNotNull(AppDriver.shown(slips, "1|2|3|4|5|6|7"));
        String total = ((TextView) slips.findViewById(R.id.q)).getText().toString();
        // Two picks at 2 each give 4.
        assertTrue(total, total.matches("\\D*4(\\.0*)?\\D*")); // the two slips of 2 each

        slips.findViewById(R.id.s).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        // 100 on deposit less the total of 4 leaves 96.00.
        assertEquals(new BigDecimal("96.00"), app.server.balance("user1"));
        assertTrue(slips.isFinishing());
    }

    @Test
    public void aLoneDotLeftInTheAmountAndAChipOnASlipWithoutASingleBetLimit() throws Exception {
        BettingActivity panel = openPanel(app, "Mark Six");
        View root = panel.getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText("2");
        pick(root, 1);
        // The slip's start intent is taken from the panel and the slip is built from it directly,
        // so the extra can be added before the slip starts.
        Intent intent = shadowOf(panel).getNextStartedActivity().putExtra("singleBetLimit", 0d); // no cap
        BettingSlipsLiuheActivity slips = Robolectric.buildActivity(BettingSlipsLiuheActivity.class, intent).setup().get();

        EditText amount = slips.findViewById(R.id.g);
        // Typing 5. and deleting the digit leaves a lone dot; gaining and then losing focus runs
        // the field's focus handling on it, and the taps below need the slip to survive that.
        amount.setText("5.");
        amount.getText().delete(0, 1); // the digit typed before the dot is deleted
        amount.requestFocus();
        amount.clearFocus();

        // Tapping the slip's row and then the 10.0 chip turns 1 x 2.0 into 1 x 10.0, so the chip
        // replaces the amount rather than adding to it, which would give 12.
        AppDriver.tap(slips, "1 x 2.0");
        AppDriver.tap(slips, "10.0");
        assertNotNull(AppDriver.shown(slips, "1 x 10.0"));
    }
}
