/*
 * Pays 150 through the QR channel with the shared pay helper, checks that a missing remitter name
 * is refused with a toast, then submits with a name. It checks that the success screen follows and
 * that the server balance reaches 150.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import static com.obrovan.test.ChargeFragmentTest.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Offline deposit through a QR code: the remitter's name is asked for, the order is credited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class ChargeOfflineActivity2Test {
    /**
     * Each test gets a fresh driver and server through this rule.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void qrDepositWithTheRemitterIsCredited() throws Exception {
        Activity offline = pay(app, "QR transfer", "150");
        assertTrue(offline instanceof ChargeOfflineActivity2);
        offline.findViewById(R.id.submit_button).performClick();
        // Without a remitter name, the submit only shows the toast.
        assertEquals(offline.getString(R.string.enter_remitter_name), ShadowToast.getTextOfLatestToast());

        ((EditText) offline.findViewById(R.id.recharge_username_edit)).setText("Li Lei");
        offline.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.follow(offline) instanceof BankChargeSuccessActivity);
        // compareTo ignores scale, so a balance of 150.00 also counts as 150.
        assertEquals(0, new BigDecimal("150").compareTo(app.server.balance("user1")));
    }
}
