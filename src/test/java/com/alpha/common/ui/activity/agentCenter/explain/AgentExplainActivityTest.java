/*
 * Opens the agent explanation screen from the main screen's personal center tab. It checks the
 * title and two text blocks against string resources, the second filled with a platform name, and
 * then checks that the back button finishes the screen.
 */
package com.alpha.common.ui.activity.agentCenter.explain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J68: the personal center's agent entry shows the agent program explanation; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AgentExplainActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void explanationOpensFromThePersonalCenter() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_agent_explain).performClick();
        Activity explain = AppDriver.follow(main);
        // follow returns whatever activity the click started, so its type is checked before its
        // views are read.
        assertTrue(explain instanceof AgentExplainActivity);
        assertEquals(explain.getString(R.string.agent_explain_title), ((TextView) explain.findViewById(R.id.title_text)).getText().toString());
        assertEquals(explain.getString(R.string.agent_explain_1), ((TextView) explain.findViewById(R.id.explain_text_1)).getText().toString());
        // The platform the system config names (PLATFORM_FLAG) fills the explanation.
        assertEquals(explain.getString(R.string.agent_explain_2, "Stand-in"), ((TextView) explain.findViewById(R.id.explain_text_2)).getText().toString());
        // The back button finishes the screen itself, and isFinishing is true without idling the
        // looper.
        explain.findViewById(R.id.back_button).performClick();
        assertTrue(explain.isFinishing());
    }
}
