/*
 * Checks that the team screen splits an agent's sub-users by type. The test logs in and uses the
 * session token to add, on the test server, one sub-user of type 1 and one of type 2. It then
 * opens the team screen from the Mine tab. Both sub-users exist before the screen opens, and the
 * checks expect them without any refresh. The member view is checked first, then the agents button
 * switches both the record list and the report fragment's list to the other type.
 */
package com.alpha.common.ui.activity.agentCenter.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J71: the team screen lists the agent's members and sub-agents by type, with the team report. */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Runs the main looper for 100 ms of virtual time so posted adapter updates land, then reads
     * the title of position 0. Callers also pass this text as the assertion message, so a failure
     * shows the row that was actually there.
     */
    private static String firstRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * The report list sits inside the fragment in report_container; requireView throws if that
     * fragment has no view yet.
     */
    private static RecyclerView report(TeamActivity team) {
        return team.getSupportFragmentManager().findFragmentById(R.id.report_container).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void membersAndAgentsAreListedByType() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        String token = AppConfig.TOKEN.get(main);
        // The header lambda yields the token only for the token header and null for any other, so
        // the route runs as the logged-in agent; userType 1 here and 2 below give one sub-user of
        // each type.
        app.server.answer("/x/api/v2/agent/addSubuser", h -> "token".equals(h) ? token : null,
                "{\"userCode\":\"member1\",\"password\":\"p\",\"userType\":\"1\",\"realName\":\"Ann\"}", app.server.url());
        app.server.answer("/x/api/v2/agent/addSubuser", h -> "token".equals(h) ? token : null,
                "{\"userCode\":\"agent1\",\"password\":\"p\",\"userType\":\"2\",\"realName\":\"Bob\"}", app.server.url());
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_team).performClick();
        TeamActivity team = (TeamActivity) AppDriver.follow(main);

        RecyclerView records = team.findViewById(R.id.record_list);
        // Only the one type-1 sub-user is counted while the member view is shown, so the agent
        // created alongside it does not raise the total.
        assertEquals("Total: 1", ((TextView) team.findViewById(R.id.total_text)).getText().toString());
        assertTrue(firstRow(records), firstRow(records).startsWith("member1  Ann"));
        assertTrue(firstRow(report(team)), firstRow(report(team)).startsWith("member1"));

        // The same record list and report list are read again after the switch, so their first
        // rows must now show the type-2 sub-user.
        team.findViewById(R.id.agents_button).performClick();
        assertTrue(firstRow(records), firstRow(records).startsWith("agent1  Bob"));
        assertTrue(firstRow(report(team)), firstRow(report(team)).startsWith("agent1"));
    }
}
