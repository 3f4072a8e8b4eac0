/*
 * Sets the server's withdraw limits to 150 and 6000 and opens the digital withdraw screen through
 * the withdraw-type list. Tapping its limit explanation opens a screen whose single-withdrawal
 * line must show both limits with two decimals.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import static com.obrovan.test.ChargeFragmentTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The digital withdraw screen's limit explanation shows the server's limits. */
@RunWith(RobolectricTestRunner.class)
public class CashLimitDesActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void limitsOfTheAccountAreExplained() throws Exception {
        // The limits go in as plain strings; the screen shows them formatted as 150.00 and
        // 6000.00.
        app.server.setWithdrawLimits("150", "6000");
        Activity types = WithdrawTypeActivityTest.openWithdrawTypes(app);
        tapText(types.findViewById(R.id.rv_withdraw_types), types.getString(R.string.pay_withdraw_type_digital));
        Activity digital = AppDriver.follow(types);
        digital.findViewById(R.id.tv_limit_des).performClick();
        // Idling lets whatever the tap posted run before the next screen is taken.
        shadowOf(Looper.getMainLooper()).idle();
        Activity limits = AppDriver.follow(digital);
        assertTrue(limits instanceof CashLimitDesActivity);
        // The expected line is built from the same string resource, so only the filled-in amounts
        // are really checked.
        assertEquals(String.format(limits.getString(R.string.cash_limit_single_amount), "150.00", "6000.00"),
                ((TextView) limits.findViewById(R.id.tv_single_limit)).getText().toString());
    }
}
