/*
 * Opens a lottery from the hall through the betting test's helper and asks app.server directly for
 * the draws of lottery "1". It then compares the first row of the screen's list against the first
 * entry of that answer. A tap on the trend button must record a start of TrendActivity carrying
 * the same lottery id.
 */
package com.alpha.common.ui.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.betting.BettingActivityTest;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15: a lottery of the hall lists the stand-in's draws, newest first, and leads on to its trend chart. */
@RunWith(RobolectricTestRunner.class)
public class LotteryItemActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void listsTheDrawsAndOpensTheTrend() throws Exception {
        LotteryItemActivity item = BettingActivityTest.openLottery(app, "0");
        // The first element of the answer's "data" array is the draw expected at the top of the
        // list.
        JsonObject latest = JsonParser.parseString(app.server.answer("/x/api/v2/lottery/queryLotteryNumberByPeriod",
                h -> null, "{\"lotteryId\":\"1\"}", app.server.url())).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();

        RecyclerView draws = item.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        draws.measure(0, 0);
        draws.layout(0, 0, 1000, 2000);
        ViewGroup first = (ViewGroup) draws.getChildAt(0);
        assertTrue(((TextView) first.getChildAt(0)).getText().toString().startsWith(latest.get("periodNo").getAsString()));
        // Commas in the drawn numbers become spaces, so "3,5,8" must equal the row's text before "
        // = ".
        assertEquals(latest.get("lotteryNumber").getAsString().replace(",", " "),
                ((TextView) first.getChildAt(1)).getText().toString().split(" = ")[0]);

        item.findViewById(R.id.trendButton).performClick();
        // The click only records the intent here, and getNextStartedActivity hands it back for
        // inspection.
        Intent trend = shadowOf(item).getNextStartedActivity();
        assertEquals(TrendActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals("1", trend.getStringExtra("id"));
    }
}
