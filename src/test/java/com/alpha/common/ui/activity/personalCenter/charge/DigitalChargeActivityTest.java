/*
 * Drives the digital-currency deposit from coins to a credited balance. The coins typed on the
 * channel page become an amount; an amount out of range is refused and the page stays. An accepted
 * amount leads to a final page that needs the payer's name. Confirming there credits the balance
 * on app.server and opens the deposit records, which list the order.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import static com.obrovan.test.ChargeFragmentTest.find;
import static com.obrovan.test.ChargeFragmentTest.openChannel;
import static com.obrovan.test.ChargeFragmentTest.openDepositTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Digital-currency deposit: coins times the channel's rate, the range, the payer's name, the order in the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class DigitalChargeActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own AppDriver and
     * its own server state.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Runs every task queued on the main looper, so toasts, screen starts and replies posted back
     * to it are done before the next assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coinsAreConvertedAtTheRateCheckedAndCredited() throws Exception {
        Activity digital = openChannel(openDepositTab(app), "Digital currency");
        EditText coins = digital.findViewById(R.id.multiple_input);
        assertTrue(coins.isShown()); // the channel lets the coins be typed
        // One coin at the channel's rate of 7 shows 7.00, which is below the minimum of 10, so the
        // submit below is refused.
        coins.setText("1");
        assertEquals("7.00", ((TextView) digital.findViewById(R.id.amount_text)).getText().toString());
        digital.findViewById(R.id.submit_button).performClick();
        idle();
        assertEquals("Enter an amount between 10 and 100000", ShadowToast.getTextOfLatestToast());
        // A refused amount starts no next screen.
        assertNull(shadowOf(digital).peekNextStartedActivity());

        // Three coins give 3 × 7 = 21, inside the range of 10 to 100000, so this submit goes on.
        coins.setText("3");
        // 1100 ms is a little over the one-second guard, so this tap is not dropped as a repeat of
        // the first.
        Thread.sleep(1100); // the submit button takes one tap a second
        digital.findViewById(R.id.submit_button).performClick();
        idle();
        Activity last = AppDriver.follow(digital);
        assertTrue(last instanceof DigitalFinalActivity);
        assertEquals("standin-4", ((TextView) last.findViewById(R.id.address)).getText().toString());
        last.findViewById(R.id.confirm).performClick();
        assertEquals(last.getString(R.string.pleaseEnterName), ShadowToast.getTextOfLatestToast());

        ((EditText) last.findViewById(R.id.name_input)).setText("Li Lei");
        Thread.sleep(1100);
        last.findViewById(R.id.confirm).performClick();
        idle();
        // compareTo ignores scale, so 21 matches a balance held as 21.00, where equals would not.
        assertEquals(0, new BigDecimal("21").compareTo(app.server.balance("user1")));
        Activity records = AppDriver.follow(last);
        assertTrue(records instanceof RechargeRecordActivity);
        // The records list shows the order by its credited amount, formatted with two decimals.
        assertNotNull(find(records.findViewById(R.id.recycler_view), "21.00"));
    }
}
