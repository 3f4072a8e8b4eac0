/*
 * Opens the play-rules screen from the discover tab. Its pager must hold one page per lottery type
 * the server lists, each page a fragment that loads that type's rule text into a WebView.
 */
package com.alpha.common.ui.activity.personalCenter.gameRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.HtmlFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25: discover -> play rules: one tab per lottery type, each page the rule text the server holds. */
@RunWith(RobolectricTestRunner.class)
public class GameRuleActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void showsTheRulesOfEachLotteryType() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        // Idling lets the discover page be created before its rule button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_play_rule).performClick();
        GameRuleActivity rules = (GameRuleActivity) AppDriver.follow(main);

        ViewPager pager = rules.findViewById(R.id.viewPager);
        // The page count follows the lottery types app.server offers, here six.
        assertEquals(6, pager.getAdapter().getCount()); // one page per lottery type of the stand-in
        assertEquals("Fast 3", pager.getAdapter().getPageTitle(0).toString());
        Fragment first = rules.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof HtmlFragment);
        // The rule text reaches the WebView through loadDataWithBaseURL, so it is read back from
        // the shadow's record of that call rather than from a URL.
        String page = shadowOf((WebView) first.requireView().findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("A draw every 60 seconds."));
    }
}
