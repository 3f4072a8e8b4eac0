/*
 * Withdraws 200 through the withdraw tab after readyToWithdraw prepares the account. The
 * withdrawal records are then opened from the mine tab and the 200.00 entry is found. Its detail
 * must show the bound card number and a time of the form yyyy-MM-dd HH:mm:ss.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import static com.obrovan.test.ChargeFragmentTest.find;
import static com.obrovan.test.ChargeFragmentTest.tapText;
import static com.obrovan.test.WithdrawFragmentTest.readyToWithdraw;
import static com.obrovan.test.WithdrawFragmentTest.withdraw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Withdrawal records from the personal center, and one record's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class CashRecordActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void theWithdrawalIsListedWithItsDetail() throws Exception {
        MainTabActivity main = readyToWithdraw(app);
        // 200 is withdrawn from the withdraw tab's page with fund password 1234.
        withdraw(main.getPage(MainTabActivity.TAB_WITHDRAW).requireView(), "200", "1234");
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_cash_record).performClick();
        Activity records = AppDriver.follow(main);
        View list = records.findViewById(R.id.recycler_view);
        // The record shows the amount with two decimals.
        assertNotNull(find(list, "200.00"));

        // Tapping the entry's text opens that record's detail.
        tapText(list, "200.00");
        Activity detail = AppDriver.follow(records);
        assertTrue(detail instanceof CashRecordDetailActivity);
        // The detail shows the card number in full, as bound for this account.
        assertEquals("6222020200112233445", ((TextView) detail.findViewById(R.id.tv_bank_no)).getText().toString());
        String time = ((TextView) detail.findViewById(R.id.tv_time)).getText().toString();
        // The time depends on when the test runs, so only its shape is checked.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
