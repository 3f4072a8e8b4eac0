/*
 * Logs a user in, has the test server record a borrow of 300 and a repayment of 120, then opens
 * the borrow records from the discover tab and checks that each of the two record tabs shows only
 * its own entry. find matches a TextView's whole text, and only when the view is shown. So each
 * assertNull proves the other tab's entry is hidden or absent, not merely placed somewhere else in
 * the list.
 */
package com.obrovan.test;

import static com.obrovan.test.ChargeFragmentTest.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J60 from the start: the discover tab's borrow icon lists the account's borrow records and, on the other tab, its repayments. */
@RunWith(RobolectricTestRunner.class)
public class BorrowRecordFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void borrowAndRepayRecordsAreListed() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        app.server.borrow("user1", "300");
        app.server.repay("user1", "120");
        main.findViewById(R.id.tab_discover).performClick();
        // Runs the work the tab click queued on the main looper, so the discover page's view
        // exists before requireView reads it.
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_borrow).performClick();
        Activity records = AppDriver.follow(main);
        assertTrue(records instanceof BorrowRecordActivity);
        View list = records.findViewById(R.id.record_container);
        AppDriver.shown(records, "");
        assertNotNull(find(list, "+300.00"));
        assertNull(find(list, "-120.00"));

        // The same list view is read again: after the repayment tab is picked, the borrow row must
        // be gone and the repayment row shown.
        records.findViewById(R.id.return_tab_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.shown(records, "");
        assertNotNull(find(list, "-120.00"));
        assertNull(find(list, "+300.00"));
    }
}
