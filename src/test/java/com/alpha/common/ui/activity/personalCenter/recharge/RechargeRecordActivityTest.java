/*
 * Makes two deposits, 150 by QR transfer and 300 by bank transfer, and opens the deposit records
 * from the second deposit's success page. Both deposits must be listed. Choosing Bank transfer in
 * the filter drawer must then leave only the 300 one. Amounts are matched as the list formats
 * them, with two decimals.
 */
package com.alpha.common.ui.activity.personalCenter.recharge;

import static com.obrovan.test.ChargeFragmentTest.find;
import static com.obrovan.test.ChargeFragmentTest.deposit;
import static com.obrovan.test.ChargeFragmentTest.openDepositTab;
import static com.obrovan.test.ChargeFragmentTest.tapTextInDrawer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deposit records: a bank transfer and a QR deposit both listed; the drawer's type filter narrows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class RechargeRecordActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothDepositsAreListedAndTheTypeFilterNarrowsThem() throws Exception {
        MainTabActivity main = openDepositTab(app);
        deposit(main, "QR transfer", "150");
        // Only the second deposit's success page is kept; it is the way into the records.
        Activity success = deposit(main, "Bank transfer", "300");
        success.findViewById(R.id.record_button).performClick();
        Activity records = AppDriver.follow(success);
        View list = records.findViewById(R.id.recycler_view);
        assertNotNull(find(list, "300.00"));
        assertNotNull(find(list, "150.00"));

        records.findViewById(R.id.filter_button).performClick();
        // idleFor also moves the clock on one second, so work posted with a delay of up to a
        // second runs before the drawer's view is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The filter drawer is a fragment of the records screen, found by its container id.
        View drawer = ((FragmentActivity) records).getSupportFragmentManager()
                .findFragmentById(R.id.recharge_record_filter_fragment).requireView();
        tapTextInDrawer(drawer, "Bank transfer");
        drawer.findViewById(R.id.btn_confirm).performClick();
        idle();
        // The same list view is checked again after the filter: the 300 bank transfer stays and
        // the 150 QR deposit is gone.
        assertNotNull(find(list, "300.00"));
        assertNull(find(list, "150.00"));
    }
}
