package com.alpha.common.ui.activity.chat;

import static com.alpha.tg0519.AppDriver.shown;
import static com.alpha.tg0519.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J20 from the start: the chat room's plan button opens the plans of the first lottery with the first plan's
 * periods; picking another lottery and another plan shows that plan's periods, each with the plan's pick,
 * the stand-in's draw and whether the pick hit.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPlanActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** The last two draws of a lottery on the stand-in, newest first. */
    private String[] lastDraws(String lotteryId) {
        JsonArray draws = JsonParser.parseString(app.server.answer("/x/api/v2/lottery/queryLotteryNumberByPeriod", h -> null,
                "{\"lotteryId\":\"" + lotteryId + "\",\"pageSize\":2}", app.server.url())).getAsJsonObject().getAsJsonArray("data");
        String[] result = new String[4];
        for (int i = 0; i < 2; i++) {
            result[2 * i] = draws.get(i).getAsJsonObject().get("periodNo").getAsString();
            result[2 * i + 1] = draws.get(i).getAsJsonObject().get("lotteryNumber").getAsString();
        }
        return result;
    }

    @Test
    public void j20_aPlanListsItsPicksBesideTheDrawsWithHitOrMiss() throws Exception {
        AppDriver.awaitOpenPeriod(20);
        app.server.addChatRoom("r1", "Room one", "1");
        app.server.setConfig("messageChatRoomId", "r1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        ChatRoomActivity room = (ChatRoomActivity) AppDriver.follow(app.loginToMain("planner", "secret1"));
        tap(room, "Plans");
        ChatPlanActivity plans = (ChatPlanActivity) AppDriver.follow(room);

        // Fast 3 and its first plan: the first ball of the last draw is the pick for the next period
        assertEquals("Fast 3", ((TextView) plans.findViewById(R.id.planLotteryName)).getText().toString());
        assertNotNull(shown(plans, "Big or small: as the last draw"));
        String[] fast = lastDraws("1");
        String pick = fast[3].split(",")[0];
        assertNotNull(shown(plans, fast[0] + " Pick " + pick + " Draw " + fast[1] + " "
                + (fast[1].split(",")[0].equals(pick) ? "Hit" : "Miss")));

        // another lottery, its Big/Small plan: the side of the last draw's first ball (1-10, above 5 is Big)
        tap(plans, "Fast 3");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Racing 10", ((TextView) plans.findViewById(R.id.planLotteryName)).getText().toString());
        tap(plans, "Big or small: as the last draw");
        String[] racing = lastDraws("3");
        String side = Integer.parseInt(racing[3].split(",")[0]) > 5 ? "Big" : "Small";
        String drawn = Integer.parseInt(racing[1].split(",")[0]) > 5 ? "Big" : "Small";
        assertNotNull(shown(plans, racing[0] + " Pick " + side + " Draw " + racing[1] + " " + (side.equals(drawn) ? "Hit" : "Miss")));
        assertNotNull(shown(plans, "Waiting"));
    }
}
