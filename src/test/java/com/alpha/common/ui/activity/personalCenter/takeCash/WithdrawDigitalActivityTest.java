/*
 * Withdraws coins from the chat room's withdraw button to a bound digital address. The server gets
 * one coin, USDT at rate 7, with an SMS check and a withdraw fee, and a chat room that opens on
 * login. After readyToWithdraw, an address is bound through BindDigitalActivityTest. The digital
 * screen must show the masked address, the most coins the 1000 balance buys, whole password boxes,
 * and the cost and fee of 50 coins. After paying it must show the lower balance and a new cap on
 * the amount, and the records must hold 350.00.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import static com.obrovan.test.ChargeFragmentTest.find;
import static com.obrovan.test.ChargeFragmentTest.tapText;
import static com.obrovan.test.WithdrawFragmentTest.readyToWithdraw;
import static com.obrovan.test.WithdrawFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivityTest;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

/** J49 from the chat room's withdraw button: coins to the bound address, paid (and charged a fee) at the coin's rate from the balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class WithdrawDigitalActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void coinsAreWithdrawnAtTheirRate() throws Exception {
        // USDT at 7 per coin drives every amount below.
        app.server.addDigiccy("USDT", 7);
        app.server.setDigiccySmsCheck(true);
        // The first argument, 0.01, is the 1% behind the 3.5 fee in the notice below.
        app.server.setWithdrawFee("0.01", "100");
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        Activity room = AppDriver.follow(main);
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        readyToWithdraw(main);
        BindDigitalActivityTest.bindAddress(app, main, "TQ7dGx9address01");

        room.findViewById(R.id.withdrawButton).performClick();
        idle();
        Activity types = AppDriver.follow(room);
        tapText(types.findViewById(R.id.rv_withdraw_types), types.getString(R.string.pay_withdraw_type_digital));
        Activity digital = AppDriver.follow(types);
        assertTrue(digital instanceof WithdrawDigitalActivity);
        // Its return value is ignored; after the call the list and the view sizes below hold
        // laid-out values.
        AppDriver.shown(digital, ""); // laid out
        // The bound address is listed masked: its first and last four characters with eight stars
        // between.
        assertNotNull(find(digital.findViewById(R.id.rv_channels), "TQ7d********ss01"));
        // 1000 / 7 = 142.857142…, shown to four decimals.
        assertEquals("142.8571 USDT at most", ((TextView) digital.findViewById(R.id.tv_amount_limit)).getText().toString()); // 1000 / 7
        View grid = digital.findViewById(R.id.gpv_password), box = ((ViewGroup) grid).getChildAt(0);
        assertTrue(box.getBottom() <= grid.getHeight()); // the fund-password boxes show whole

        ((EditText) digital.findViewById(R.id.et_amount)).setText("50");
        // 50 coins × 7 = 350.00 in the balance's currency.
        assertEquals("350.00", ((TextView) digital.findViewById(R.id.tv_total_fee)).getText().toString());
        assertTrue(((TextView) digital.findViewById(R.id.tv_notice)).getText().toString().contains("3.5")); // 1% of 350
        type(digital.findViewById(R.id.gpv_password), "1234");
        Thread.sleep(1100); // the submit button takes one tap a second
        digital.findViewById(R.id.btn_submit).performClick();
        idle();
        // 1000 − 350 = 650, so the balance drops by the coins' value of 350.
        assertEquals(0, new BigDecimal("650").compareTo(app.server.balance("user1")));
        assertEquals("Balance: 650 CNY", ((TextView) digital.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) digital.findViewById(R.id.et_amount)).setText("100");
        // 100 coins would cost 700, more than 650, so the field is cut back as the text changes.
        assertEquals("92.8571", ((EditText) digital.findViewById(R.id.et_amount)).getText().toString()); // at most what 650 buys: 650 / 7

        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_cash_record).performClick();
        Activity records = AppDriver.follow(main);
        // The withdrawal is recorded by its value in currency, 350.00, not by the 50 coins.
        assertNotNull(find(records.findViewById(R.id.recycler_view), "350.00"));
    }
}
