/*
 * Seeds 25 questions and opens the "more" page from the help center. It scrolls the list to its
 * end twice so the second page loads, then taps the last row. The expected title is "Question 1",
 * since the list runs newest first.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J65: "more" questions page through the stand-in's list (20 a page); the last one, on page 2, opens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionMoreActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void questionsLoadPageByPageAndOpen() throws Exception {
        // 25 questions are more than one page of 20, so the last five appear only after a second
        // page loads.
        for (int i = 1; i <= 25; i++) {
            app.server.addEssay("05", "Questions", "Question " + i, "Answer " + i);
        }
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_help_center).performClick();
        HelpCenterActivity help = (HelpCenterActivity) AppDriver.follow(main);
        help.findViewById(R.id.more_button).performClick();
        QuestionMoreActivity more = (QuestionMoreActivity) AppDriver.follow(help);
        assertEquals("More questions", ((TextView) more.findViewById(R.id.title_text)).getText().toString());

        RecyclerView list = more.findViewById(R.id.recycler_view);
        // The list must have a size before it binds rows or can scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Each scroll goes far past the end and is followed by an idle, so any page request it
        // sets off is answered before the next step; doing it twice makes sure the second page has
        // been requested and its rows added.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 24 is the 25th row; with newest first it is the first question seeded,
        // "Question 1".
        AppDriver.tapRow(list, 24);
        Activity detail = AppDriver.follow(more);
        assertEquals("Question 1", ((TextView) detail.findViewById(R.id.article_title)).getText().toString());
    }
}
