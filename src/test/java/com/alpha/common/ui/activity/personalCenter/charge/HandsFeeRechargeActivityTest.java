package com.alpha.common.ui.activity.personalCenter.charge;

import static com.obrovan.test.ChargeFragmentTest.deposit;
import static com.obrovan.test.ChargeFragmentTest.showDepositPage;
import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static com.obrovan.test.WithdrawFragmentTest.setFundPassword;
import static com.obrovan.test.WithdrawFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppConfig;
import com.obrovan.test.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/** Hands-fee recharge from the deposit page: at most the balance (the one after the deposit), paid with the fund password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class HandsFeeRechargeActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void feeIsPaidFromTheBalanceWithTheFundPassword() throws Exception {
        app.server.setConfig("HANDSFEE_RECHARGE_OPEN", "1");
        MainTabActivity main = openWithdrawTab(app);
        setFundPassword(main, "1234");
        showDepositPage(main);
        deposit(main, "QR transfer", "1000.5");
        main.findViewById(R.id.tab_charge).performClick(); // back on the deposit tab: the balance follows the deposit (J45)
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getPage(MainTabActivity.TAB_CHARGE).requireView();
        page.findViewById(R.id.fee_recharge_button).performClick();
        Activity fee = AppDriver.follow(main);
        assertTrue(fee instanceof HandsFeeRechargeActivity);

        EditText amount = fee.findViewById(IdRes.amount);
        amount.setText("5000");
        assertEquals("1000", amount.getText().toString());
        amount.setText("100");
        type(fee.findViewById(IdRes.password), "1234");
        fee.findViewById(IdRes.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new BigDecimal("900.5").compareTo(app.server.balance("user1")));
        assertEquals("", amount.getText().toString());
        // the screen shows and caps at the balance the stand-in now holds
        assertEquals("Balance: 900.5 " + AppConfig.currencyUnit.get(fee), ((TextView) fee.findViewById(IdRes.balance)).getText().toString());
        amount.setText("5000");
        assertEquals("900", amount.getText().toString());
        // the capped 900 paid leaves 0.5: an amount typed below a balance of 1 is capped to 0
        type(fee.findViewById(IdRes.password), "1234");
        fee.findViewById(IdRes.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, new BigDecimal("0.5").compareTo(app.server.balance("user1")));
        amount.setText("5");
        assertEquals("0", amount.getText().toString());
    }
}
