/*
 * Checks that the personal center changes the fund password only when the old one is typed right.
 * A fund password of 1234 is first set through the withdraw tab. The change screen is then opened
 * from the mine tab and its three labels are checked. Finally change tries a wrong old password,
 * then the right one.
 */
package com.alpha.common.ui.activity.personalCenter.fundPassword;

import static com.obrovan.test.WithdrawFragmentTest.openWithdrawTab;
import static com.obrovan.test.WithdrawFragmentTest.setFundPassword;
import static com.obrovan.test.WithdrawFragmentTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Changing the fund password from the personal center: the old one must be right. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-h2000dp") // a Chinese-language phone (bank typed by name), the whole lists on screen
public class FundPwdModifyActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Types the old password into the third box and the new one into the second and first, then
     * confirms and idles so the reply and its toast land. The leading sleep keeps back-to-back
     * calls from being dropped by the button's one-tap-a-second guard.
     */
    static void change(Activity modify, String old, String fresh) throws InterruptedException {
        Thread.sleep(1100); // the confirm button takes one tap a second
        type(modify.findViewById(IdRes.idPasswordView3), old);
        type(modify.findViewById(IdRes.idPasswordView2), fresh);
        type(modify.findViewById(IdRes.idPasswordView1), fresh);
        modify.findViewById(IdRes.idConfirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oldPasswordMustMatchToChangeIt() throws Exception {
        MainTabActivity main = openWithdrawTab(app);
        setFundPassword(main, "1234");
        main.findViewById(R.id.tab_mine).performClick();
        main.findViewById(R.id.tv_mine_fund_password).performClick();
        Activity modify = AppDriver.follow(main);
        assertTrue(modify instanceof FundPwdModifyActivity);
        // Each of the old, new and repeated-new labels must be on screen.
        for (int label : new int[]{R.string.pay_fund_password_old_label, R.string.pay_fund_password_new_label, R.string.pay_fund_password_new_again_label}) {
            assertNotNull(AppDriver.shown(modify, modify.getString(label)));
        }

        // 9999 is not the 1234 set above, so the change is refused with a toast and the screen
        // stays open.
        change(modify, "9999", "5678");
        assertEquals("Old fund password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        // With the right old password the screen finishes, which is how success shows here.
        change(modify, "1234", "5678");
        assertTrue(modify.isFinishing());
    }
}
