/*
 * Logs in, opens bet settings from the mine tab and checks that the pager has one page per lottery
 * type the server offers. It then lays out the window so the first page's plays exist and ticks
 * the "Exact draw" play. It expects no toast after the tap, which the test treats as the favourite
 * being saved.
 */
package com.alpha.book.ui.activity.personalCenter.betSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager2.widget.ViewPager2;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J24: mine -> bet settings: a page of plays per lottery type; ticking a play saves it as a favourite. */
@RunWith(RobolectricTestRunner.class)
public class BetSetActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void listsThePlaysOfEachTypeAndSavesAFavourite() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        // Idling after the tab switch lets the mine page create its view so requireView returns
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_MINE).requireView().findViewById(R.id.tv_mine_bet_set).performClick();
        BetSetActivity settings = (BetSetActivity) AppDriver.follow(main);

        ViewPager2 pager = settings.findViewById(R.id.viewPager);
        assertEquals(6, pager.getAdapter().getItemCount()); // one tab per lottery type of the stand-in
        // Measuring the decor view at exactly 1080x1920 and laying it out makes ViewPager2 build
        // its first page, so findText can reach the play's checkbox.
        View root = settings.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox play = (CheckBox) AppDriver.findText(root, "Exact draw");
        // Toasts from earlier steps are cleared so the null check below covers only the tap.
        ShadowToast.reset();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Any toast after the tap, such as an error, fails the test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
