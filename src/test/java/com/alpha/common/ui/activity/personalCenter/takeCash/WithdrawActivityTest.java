/*
 * Withdraws to the bound bank card from the chat room's withdraw button instead of the withdraw
 * tab. The server gets room r1 as the room to open, location and network permissions are granted,
 * and after login the room is taken and the account prepared. The withdraw-type list leads to the
 * bank-card screen. There an amount above the balance is refused before any password is asked for,
 * an allowed amount shows the password boxes, and paying with 1234 takes the amount off the
 * balance, which the withdraw tab then shows.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import static com.obrovan.test.ChargeFragmentTest.tapText;
import static com.obrovan.test.WithdrawFragmentTest.readyToWithdraw;
import static com.obrovan.test.WithdrawFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Withdrawing from the chat room through the method chooser: the bound card, the balance check, the fund password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class WithdrawActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawToTheBoundCardFromTheChatRoom() throws Exception {
        // Room r1 is added and set as the room to open, so logging in leads into it.
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        Activity room = AppDriver.follow(main);
        // The withdraw tab is shown and idled before readyToWithdraw works on the main screen.
        main.findViewById(R.id.tab_withdraw).performClick();
        idle();
        readyToWithdraw(main);

        room.findViewById(R.id.withdrawButton).performClick();
        idle();
        Activity types = AppDriver.follow(room);
        tapText(types.findViewById(R.id.rv_withdraw_types), types.getString(R.string.pay_withdraw_type_bank));
        Activity withdraw = AppDriver.follow(types);
        assertTrue(withdraw instanceof WithdrawActivity);

        ((EditText) withdraw.findViewById(R.id.amount_input)).setText("2000");
        // 2000 exceeds the starting balance of 1000 (the 800 left after 200 below shows it), so it
        // is refused with a toast and no password is asked for.
        withdraw.findViewById(R.id.submit_button).performClick();
        idle();
        assertEquals(withdraw.getString(R.string.yubao_total_amount_insufficient), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, withdraw.findViewById(R.id.password_layout).getVisibility());

        ((EditText) withdraw.findViewById(R.id.amount_input)).setText("200");
        // 200 fits, so this tap only reveals the password boxes; the tap after typing the password
        // submits.
        withdraw.findViewById(R.id.submit_button).performClick();
        idle();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.password_layout).getVisibility());
        type(withdraw.findViewById(R.id.password_view), "1234");
        withdraw.findViewById(R.id.submit_button).performClick();
        idle();
        assertEquals(withdraw.getString(R.string.pay_withdraw_submitted), ShadowToast.getTextOfLatestToast());
        // 1000 − 200 = 800 on the server, compared by value.
        assertEquals(0, new BigDecimal("800").compareTo(app.server.balance("user1")));
        main.findViewById(R.id.tab_withdraw).performClick(); // the withdraw tab shows the balance the stand-in now holds
        idle();
        // The tab formats the balance with two decimals.
        assertEquals("800.00", ((TextView) main.getPage(MainTabActivity.TAB_WITHDRAW).requireView()
                .findViewById(R.id.balance_amount_text)).getText().toString());
    }
}
