/*
 * Seeds one help essay in group "05" under the category "Deposits" and opens the help center from
 * the mine tab. It then walks three screens: the category list, that category's guide list and the
 * article. Along the way it checks that the category name is passed on and that the article's
 * title and HTML reach the detail screen.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.HelpCenterFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J64: help center → a category's guide → the article, as the stand-in keeps it. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void categoryGuideOpensTheArticle() throws Exception {
        app.server.addEssay("05", "Deposits", "How to deposit", "<p>Pick a channel on the deposit tab.</p>");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_help_center).performClick();
        HelpCenterActivity help = (HelpCenterActivity) AppDriver.follow(main);

        // The activity can hold more than one fragment, so the category fragment is picked by type
        // rather than by index.
        HelpCenterFragment categories = (HelpCenterFragment) help.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HelpCenterFragment).findFirst().get();
        RecyclerView categoryList = categories.requireView().findViewById(R.id.list);
        assertEquals(2, categoryList.getAdapter().getItemCount()); // the test's group, newest first, and the stand-in's own
        // With newest first, row 0 is the seeded category, so the guide screen receives "Deposits"
        // as its value extra.
        AppDriver.tapRow(categoryList, 0);
        Activity guide = AppDriver.follow(help);
        assertEquals("Deposits", guide.getIntent().getStringExtra("value"));

        // The guide's first row is the one seeded article.
        AppDriver.tapRow(guide.findViewById(R.id.recycler_view), 0);
        Activity detail = AppDriver.follow(guide);
        assertTrue(detail instanceof HelpDetailActivity);
        assertEquals("How to deposit", ((TextView) detail.findViewById(R.id.article_title)).getText().toString());
        WebView page = detail.findViewById(R.id.web_view);
        // The article body is checked through the WebView's last loadDataWithBaseURL call.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Pick a channel on the deposit tab."));
    }
}
