/*
 * Runs the message center end to end under Robolectric. The AppDriver rule supplies a server and a
 * logged-in main screen, and the test seeds one announcement. It then opens the center from the
 * discover tab, lays out the list so a row exists, and taps that row. Last, it checks that the
 * article dialog's WebView received the seeded HTML. The row, the dialog and the web view are
 * looked up in that order because each exists only after the step before it.
 */
package com.alpha.book.ui.activity.infoCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message center from the discover tab lists the server's announcements; a tap shows the article's page. */
@RunWith(RobolectricTestRunner.class)
public class InfoCenterActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void listsAnnouncementsAndOpensOne() throws Exception {
        // The seeded title and HTML body are the strings the later asserts look for, so changing
        // them here means changing those asserts too.
        app.server.addEssay("01", "notice", "New lottery added", "<p>Try the new draw</p>");
        MainTabActivity main = (MainTabActivity) app.loginToMain("info01", "pass123");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        main.findViewById(R.id.iv_info_center).performClick();
        FragmentActivity center = (FragmentActivity) AppDriver.follow(main);
        assertEquals(InfoCenterActivity.class, center.getClass());
        assertNull(((InfoCenterActivity) center).getSupportActionBar()); // its own bar: its name and its one back control
        assertNotNull(AppDriver.shown(center, "Message center"));

        RecyclerView list = center.findViewById(R.id.rv_info_list);
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("New lottery added", row.getText().toString());
        row.performClick();
        // The click's work is posted to the main looper; idling runs it so the article dialog has
        // been added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The article dialog belongs to the activity's first fragment, so it is found through that
        // fragment's child manager by its "article" tag, not through the activity's manager.
        Fragment page = center.getSupportFragmentManager().getFragments().get(0);
        DialogFragment article = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("article");
        assertNotNull(article);
        WebView web = article.requireDialog().findViewById(R.id.web_view);
        // Robolectric records the last loadDataWithBaseURL call, and its data field is the HTML
        // handed to the WebView; it is also the assert message, so a failure prints what was
        // loaded.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Try the new draw"));
    }
}
