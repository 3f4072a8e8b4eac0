/*
 * Opens deposit channels from the deposit tab and drives their amount field and pay button through
 * payOn. payOn returns the next started intent that names a component, or null when none was
 * started. One test checks the 100 to 50000 range and where the bank, QR and online channels lead.
 * Another relaunches the bank channel with its minimum cleared. Two more check the rate line and
 * the explanation screen.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import static com.obrovan.test.ChargeFragmentTest.openChannel;
import static com.obrovan.test.ChargeFragmentTest.openDepositTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.origin.entity.charge.ChargeAccount;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** One channel's deposit page: the amount range, and where each kind of channel leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class ChargeActivityTest {
    /**
     * The rule gives each test a fresh driver and server.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * This types the amount, taps pay and returns the intent started next, or null when the amount
     * was refused.
     */
    static Intent payOn(Activity charge, String amount) throws InterruptedException {
        // Without the wait, a second call within a second would be ignored and return null just
        // like a refused amount.
        Thread.sleep(1100); // the pay button takes one tap a second
        ((EditText) charge.findViewById(R.id.amount_input)).setText(amount);
        charge.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(charge).getNextStartedActivity();
        // Intents with no component are skipped until a real screen intent or null is reached.
        while (next != null && next.getComponent() == null) { // the home page's permission request
            next = shadowOf(charge).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void amountOutsideTheRangeIsRefusedAndEachChannelTypeLeadsToItsScreen() throws Exception {
        MainTabActivity main = openDepositTab(app);
        Activity bank = openChannel(main, "Bank transfer");
        // An amount of 50 is below the minimum of 100, so nothing starts and the range toast
        // shows.
        assertNull(payOn(bank, "50"));
        assertEquals("Deposit between 100 and 50000", ShadowToast.getTextOfLatestToast());
        // An amount of 60000 is above the maximum of 50000, so it is refused the same way.
        assertNull(payOn(bank, "60000"));
        Intent next = payOn(bank, "300");
        assertEquals(ChargeBankActivity.class.getName(), next.getComponent().getClassName());
        // The bank screen receives the amount as the string extra "value".
        assertEquals("300", next.getStringExtra("value"));

        Intent qr = payOn(openChannel(main, "QR transfer"), "150");
        assertEquals(ChargeOfflineActivity2.class.getName(), qr.getComponent().getClassName());
        // The QR screen receives the amount as the double extra "data", here 150.0.
        assertEquals(150.0, qr.getDoubleExtra("data", 0), 0);

        Intent online = payOn(openChannel(main, "Online payment", "Online"), "80");
        assertEquals(CommonWebViewActivity.class.getName(), online.getComponent().getClassName());
        // The online channel opens a web view whose url starts with the server url followed by
        // "/pay/R".
        assertTrue(online.getStringExtra("url").startsWith(app.server.url() + "/pay/R"));
    }

    /** A channel with a maximum but no minimum still refuses an amount above the maximum. */
    @Test
    public void aChannelWithoutAMinimumStillRefusesAnAmountAboveItsMaximum() throws Exception {
        // This copies the intent of a channel opened normally, so the relaunch below gets the same
        // account with its minimum cleared.
        Intent intent = new Intent(openChannel(openDepositTab(app), "Bank transfer").getIntent());
        ChargeAccount account = intent.getParcelableExtra("data");
        account.setIncomeAmountMin(null);
        intent.putExtra("data", account);
        Activity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        // With no minimum, 60000 is still above the maximum and refused.
        assertNull(payOn(charge, "60000"));
        // An amount of 300 now passes and opens the bank screen.
        assertEquals(ChargeBankActivity.class.getName(), payOn(charge, "300").getComponent().getClassName());
    }

    /** J40: the channel's page lets the amount be typed and names the currency the channel takes on its rate line. */
    @Test
    public void theAmountIsTypedAndTheChannelsRateShown() throws Exception {
        Activity bank = openChannel(openDepositTab(app), "Bank transfer");
        assertTrue(bank.findViewById(R.id.amount_input).isShown());
        // The rate line is the chargeRateFormat text filled with "CNY" and the currency unit
        // stored in AppConfig.
        assertEquals(bank.getString(R.string.chargeRateFormat, "CNY", AppConfig.currencyUnit.get(bank)),
                ((TextView) bank.findViewById(R.id.rate_text)).getText().toString());
    }

    @Test
    public void explainButtonOpensTheDepositExplanation() throws Exception {
        Activity charge = openChannel(openDepositTab(app), "Bank transfer");
        charge.findViewById(R.id.explain_button).performClick();
        Activity explain = AppDriver.follow(charge);
        assertTrue(explain instanceof ChargeExplainActivity);
        // The explanation screen must show the charge_explain_content string somewhere in its
        // window.
        assertNotNull(AppDriver.findText(explain.getWindow().getDecorView(), explain.getString(R.string.charge_explain_content)));
    }
}
