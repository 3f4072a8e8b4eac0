/*
 * Opens the trend chart from the discover tab, picks a lottery in its menu and compares the
 * chart's rows with the draws the server reports. openTrend returns the chart after the menu's
 * result has been handed back to it. Each test then asks the server directly for the same
 * lotteryId's records and finds each record's row by its period number.
 */
package com.alpha.common.ui.activity.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: discover -> trend chart -> pick a lottery in the menu -> its chart rows are the stand-in's draws (PC egg's with their sums). */
@RunWith(RobolectricTestRunner.class)
public class TrendActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void chartRowsFollowTheDraws() throws Exception {
        TrendActivity trend = openTrend("Racing 10");
        // Queries the server outside the app, sending no headers, and reads data.records from the
        // reply.
        JsonArray draws = JsonParser.parseString(app.server.answer("/x/api/v2/trend/queryOpencodes", h -> null,
                "{\"lotteryId\":\"3\"}", app.server.url())).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("records");
        for (int i = 0; i < draws.size(); i++) {
            String periodNo = draws.get(i).getAsJsonObject().get("periodNo").getAsString();
            // A record with period 1001 and numbers 3,7,1 must show exactly 1001  3 7 1, with two
            // spaces after the period.
            assertEquals(periodNo + "  " + draws.get(i).getAsJsonObject().get("lotteryNumber").getAsString().replace(",", " "),
                    AppDriver.findText(trend.getWindow().getDecorView(), periodNo).getText().toString());
        }
    }

    @Test
    public void pcEggRowsShowEachDrawWithItsSum() throws Exception {
        TrendActivity trend = openTrend("PC egg");
        JsonArray draws = JsonParser.parseString(app.server.answer("/x/api/v2/trend/queryOpencodes", h -> null,
                "{\"lotteryId\":\"5\"}", app.server.url())).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("records");
        // Without at least one record, the loop below would check nothing.
        assertTrue(draws.size() > 0);
        for (int i = 0; i < draws.size(); i++) {
            String periodNo = draws.get(i).getAsJsonObject().get("periodNo").getAsString();
            String[] balls = draws.get(i).getAsJsonObject().get("lotteryNumber").getAsString().split(",");
            int sum = Integer.parseInt(balls[0]) + Integer.parseInt(balls[1]) + Integer.parseInt(balls[2]);
            String row = AppDriver.findText(trend.getWindow().getDecorView(), periodNo).getText().toString();
            // With period 1001 and balls 3,5,8, the row must start with 1001  3 + 5 + 8 = 16
            // followed by two spaces; anything after that is not checked. A missing row makes
            // findText return null, which fails the test.
            assertTrue(row, row.startsWith(periodNo + "  " + String.join(" + ", balls) + " = " + sum + "  "));
        }
    }

    /** Login -> discover -> trend chart -> the lottery picked in the menu. */
    private TrendActivity openTrend(String lottery) throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_trend_chart).performClick();
        TrendActivity trend = (TrendActivity) AppDriver.follow(main);
        // Peeks at the intent rather than taking it, so follow can still start the menu from it,
        // and it can later be paired with the menu's result.
        Intent pick = shadowOf(trend).peekNextStartedActivity();
        Activity menu = AppDriver.follow(trend);
        View root = menu.getWindow().getDecorView();
        // Lays the menu out at 1080 by 1920, so its rows exist as views before they are searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.ArrayList<View> named = new java.util.ArrayList<>();
        root.findViewsWithText(named, lottery, View.FIND_VIEWS_WITH_TEXT);
        // The text search can match more than the list row, so only a view with id tvLottery is
        // clicked; if none matches, get throws and the test fails.
        named.stream().filter(v -> v.getId() == R.id.tvLottery).findFirst().get().performClick();
        assertTrue(menu.isFinishing());
        // Hands the menu's result intent back to the chart against the peeked request, as the
        // system would once the menu finishes.
        shadowOf(trend).receiveResult(pick, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return trend;
    }
}
