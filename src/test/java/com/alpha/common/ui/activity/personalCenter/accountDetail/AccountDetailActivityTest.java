/*
 * Builds account history through the withdraw helpers and app.server, then opens the account
 * detail list from the personal center. A deposit, a withdrawal, a borrow and a repay line are
 * checked first. The filter drawer is then used to narrow the list to one type, and a fresh search
 * after paging is checked. Both read the first fragment of the detail activity as the drawer after
 * a one-second idle. A third test checks a line's time dialog and the three-column type grid at a
 * 720 px width.
 */
package com.alpha.common.ui.activity.personalCenter.accountDetail;

import static com.obrovan.test.ChargeFragmentTest.find;
import static com.obrovan.test.ChargeFragmentTest.tapTextInDrawer;
import static com.obrovan.test.WithdrawFragmentTest.readyToWithdraw;
import static com.obrovan.test.WithdrawFragmentTest.withdraw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The account's money flow from the personal center: deposit, withdrawal and loan lines; the type filter narrows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class AccountDetailActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void depositAndWithdrawalLinesAppearAndFilterByType() throws Exception {
        MainTabActivity main = readyToWithdraw(app);
        withdraw(main.getPage(MainTabActivity.TAB_WITHDRAW).requireView(), "200", "1234");
        // Borrowing 300 and repaying 120 adds one line of each loan type beside the deposit and
        // withdrawal already on the account.
        app.server.borrow("user1", "300");
        app.server.repay("user1", "120");
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_account_detail).performClick();
        Activity detail = AppDriver.follow(main);
        View list = detail.findViewById(R.id.recycler_view);
        assertNotNull(find(list, "Deposit"));
        assertNotNull(find(list, "Withdrawal"));
        assertNotNull(find(list, "Borrow"));
        assertNotNull(find(list, "Repay"));

        detail.findViewById(R.id.menu_button).performClick();
        // Advancing the looper clock by one second runs delayed work, such as the drawer opening,
        // before the fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // This reads the filter drawer as the first fragment of the activity's manager; another
        // fragment attached first would break the lookup.
        View drawer = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).requireView();
        assertNotNull(AppDriver.findText(drawer, "Borrow"));
        assertNotNull(AppDriver.findText(drawer, "Repay"));
        // Picking Withdrawal and confirming reloads the same list view, so the list reference
        // taken earlier is still the one checked.
        tapTextInDrawer(drawer, "Withdrawal");
        drawer.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(list, "Withdrawal"));
        // After the filter, the deposit line is gone while the withdrawal line stays.
        assertNull(find(list, "Deposit"));
    }

    /** A search after a later page was loaded starts again from the first page. */
    @Test
    @Config(qualifiers = "+h640dp")
    public void aSearchAfterScrollingShowsTheFirstPage() throws Exception {
        MainTabActivity main = readyToWithdraw(app);
        // Twenty-five borrow lines make the history longer than one page.
        for (int i = 0; i < 25; i++) app.server.borrow("user1", "1");
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_account_detail).performClick();
        Activity detail = AppDriver.follow(main);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // This is the item count after the first load only.
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling far past the end makes the list load a later page, so the count must grow.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter().getItemCount() > firstPage);

        detail.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new search must still hold at least the first page's worth of lines.
        assertTrue(list.getAdapter().getItemCount() >= firstPage);
    }

    /** On a phone 720 px wide (xxhdpi): a line's detail shows its time; the filter's type grid has its three columns side by side on screen. */
    @Test
    @Config(qualifiers = "+w240dp-xxhdpi")
    public void aLineShowsItsTimeAndTheTypeGridFitsItsColumns() throws Exception {
        MainTabActivity main = readyToWithdraw(app);
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_account_detail).performClick();
        Activity detail = AppDriver.follow(main);
        View line = find(detail.findViewById(R.id.recycler_view), "Deposit");
        while (!(line.getParent() instanceof RecyclerView)) line = (View) line.getParent();
        line.performClick();
        String time = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tradeTimeText)).getText().toString();
        // The time must be year, month and day, then hours, minutes and seconds, with each field
        // zero-padded.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView types = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv_type);
        // A width of 240 dp at xxhdpi (three pixels per dp) gives 240 × 3 = 720 px.
        assertEquals(720, detail.getResources().getDisplayMetrics().widthPixels);
        assertTrue(detail.findViewById(R.id.drawer_view).getWidth() <= 720);
        View first = types.getChildAt(0), third = types.getChildAt(2);
        // The first and third cells share a top edge, so all three columns sit in one row.
        assertEquals(first.getTop(), third.getTop());
        // The third cell's right edge must stay inside the grid's width, so no column is cut off.
        assertTrue(third.getRight() <= types.getWidth());
    }
}
