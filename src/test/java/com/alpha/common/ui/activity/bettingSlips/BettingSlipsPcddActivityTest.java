/*
 * Checks the PC egg betting slip: the shared openPanel opens PC egg with 100 on deposit, one ball
 * is picked in each of three rows at 2, and the slip that opens must list 1|2|3, place the bet,
 * close and debit 2.
 */
package com.alpha.common.ui.activity.bettingSlips;

import static com.alpha.common.ui.activity.betting.BettingActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** J19: PC egg picks on the bet panel go to the PC egg betting slip, which places them. */
@RunWith(RobolectricTestRunner.class)
public class BettingSlipsPcddActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void pcEggPicksAreReviewedOnTheSlipAndPlaced() throws Exception {
        BettingActivity panel = BettingSlipsLiuheActivityTest.openPanel(app, "PC egg");
        View root = panel.getWindow().getDecorView();
        views(root, EditText.class, null).get(1).setText("2");
        for (int row = 0; row < 3; row++) { // PC egg shows each ball's odds under its number
            String ball = String.valueOf(row + 1);
            // Each PC egg button shows its number, a line break and its odds, so only the first
            // line is compared; skip(row) takes the row-th match in layout order, which is the
            // ball in that row.
            views(root, Button.class, null).stream().filter(b -> b.getText().toString().split("\n")[0].equals(ball))
                    .skip(row).findFirst().get().performClick();
        }
        AppDriver.findText(root, "Add bet").performClick();
        BettingSlipsPcddActivity slips = (BettingSlipsPcddActivity) AppDriver.follow(panel);
        assertNotNull(AppDriver.shown(slips, "1|2|3"));

        // The c button places the slip's bet; idling lets the reply and toast arrive before the
        // checks.
        slips.findViewById(R.id.c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bet success", ShadowToast.getTextOfLatestToast());
        // One bet of 2 taken from 100 leaves 98.00.
        assertEquals(new BigDecimal("98.00"), app.server.balance("user1"));
        assertTrue(slips.isFinishing());
    }
}
