/*
 * Opens the bank transfer channel with 300 and follows it to the bank screen. It checks the
 * receiving account number and the amount carried over. The submit button is then tried without a
 * remitter and with an amount of ".", and finally confirmed. The test ends on the success screen,
 * with the server balance and the deposit tab's balance both at 300.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import static com.obrovan.test.ChargeFragmentTest.openChannel;
import static com.obrovan.test.ChargeFragmentTest.openDepositTab;
import static com.obrovan.test.ChargeFragmentTest.tapRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Deposit by bank transfer: the receiving account, the remitter's name, the order credited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class ChargeBankActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void bankTransferNeedsTheRemitterAndIsCredited() throws Exception {
        MainTabActivity main = openDepositTab(app);
        Activity charge = openChannel(main, "Bank transfer");
        ((EditText) charge.findViewById(R.id.amount_input)).setText("300");
        charge.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity bank = AppDriver.follow(charge);
        assertTrue(bank instanceof ChargeBankActivity);
        // "62001" is the receiving account number the server gives this channel.
        assertEquals("62001", ((TextView) bank.findViewById(R.id.bank_no_text)).getText().toString());
        // The amount typed on the channel page is carried into this field.
        assertEquals("300", ((EditText) bank.findViewById(R.id.amount_edit)).getText().toString());

        bank.findViewById(R.id.submit_button).performClick();
        assertEquals(bank.getString(R.string.enter_remitter_name), ShadowToast.getTextOfLatestToast());
        // A missing remitter only raises a toast, and no screen is started.
        assertNull(shadowOf(bank).peekNextStartedActivity());

        ((EditText) bank.findViewById(R.id.recharge_username_edit)).setText("Li Lei");
        ((EditText) bank.findViewById(R.id.amount_edit)).setText(".");
        bank.findViewById(R.id.submit_button).performClick();
        assertEquals(bank.getString(R.string.enter_recharge_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.amount_edit)).setText("300");
        bank.findViewById(R.id.submit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity success = AppDriver.follow(bank);
        assertTrue(success instanceof BankChargeSuccessActivity);
        // The success screen formats the amount with two decimals.
        assertEquals("300.00", ((TextView) success.findViewById(R.id.amount_text)).getText().toString());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 300 and 300.00 would differ.
        assertEquals(0, new BigDecimal("300").compareTo(app.server.balance("user1")));

        View page = main.getPage(MainTabActivity.TAB_CHARGE).requireView();
        // The tab keeps its old balance until a refresh re-reads it from the server.
        tapRefresh(page);
        assertEquals("300.00", ((TextView) page.findViewById(R.id.balance_text)).getText().toString());
    }
}
