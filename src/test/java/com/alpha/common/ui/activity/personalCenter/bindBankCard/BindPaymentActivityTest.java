/*
 * Adds a universal payment type, GCash, to the server and binds an e-wallet of that type from the
 * withdraw tab's fifth channel. It then checks that the withdraw tab offers the wallet with its
 * number masked.
 */
package com.alpha.common.ui.activity.personalCenter.bindBankCard;

import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J55 on a tablet (the only one offering the universal type) whose site has e-wallets: one is bound and offered for withdrawals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w600dp-h2000dp")
public class BindPaymentActivityTest {
    /**
     * Each test gets its own driver and server through this rule.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void theEwalletIsBoundAndOffered() throws Exception {
        app.server.addUniversalType("gcash", "GCash");
        MainTabActivity main = openWithdrawTab(app);
        // Position 4 is the channel after the bank, WeChat, Alipay and digital rows listed in
        // tapChannel's comment.
        BindDigitalActivityTest.tapChannel(main, 4);
        Activity bind = AppDriver.follow(main);
        // This channel leads straight to the payment binding screen.
        assertTrue(bind instanceof BindPaymentActivity);

        bind.findViewById(R.id.ll_select_bank).performClick();
        // Submitting the picker without scrolling takes its first type, which is GCash, the only
        // type added.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals("GCash", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_account_name)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.et_account_no)).setText("09171234567");
        // The agreement box is ticked before the submit tap.
        bind.findViewById(R.id.cb_agreement).performClick();
        bind.findViewById(R.id.btn_submit).performClick();
        BindDigitalActivityTest.idle();
        // A finished screen means the binding was accepted.
        assertTrue(bind.isFinishing());

        // Tapping the channel again reloads the accounts, so the new wallet is read back from the
        // server.
        BindDigitalActivityTest.tapChannel(main, 4);
        View page = main.getPage(MainTabActivity.TAB_WITHDRAW).requireView();
        assertEquals("GCash", ((TextView) page.findViewById(R.id.bank_name_text)).getText().toString());
        // The number "09171234567" keeps its first four and last four digits, with the three in
        // between starred.
        assertEquals("0917***4567", ((TextView) page.findViewById(R.id.bank_number_text)).getText().toString());
    }
}
