/*
 * Plays one game through the server's HTTP API, as the game page would, then opens the personal
 * center's game records twice. The first visit finds the game on the Open tab. After a minute of
 * server time passes, the second finds it only on Settled, with Settled as its status. records
 * opens a new GameRecordActivity each time, checks both tab labels, selects the wanted tab and
 * returns the pager's adapter.
 */
package com.alpha.common.ui.activity.gameRecord;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J31 from the start: a game played on a platform shows among the open bets of the personal center's game records, then among the settled ones. */
@RunWith(RobolectricTestRunner.class)
public class GameRecordActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** What the game page does in the browser: moves 10 to the platform, opens the game and plays 1. */
    private void playOnce() throws Exception {
        // The app's saved token authenticates the direct calls. Each header lambda returns it for
        // the header named token and null for any other.
        String token = AppConfig.TOKEN.get(RuntimeEnvironment.getApplication());
        // The transfer of 10 to the platform runs before the game is opened and played.
        app.server.answer("/x/party/v2/game/transform", h -> "token".equals(h) ? token : null,
                "{\"platformCode\":\"0\",\"toPlatformCode\":\"SC\",\"changeAmount\":\"10\"}", app.server.url());
        String launch = app.server.answer("/x/party/v2/game/loginGame", h -> "token".equals(h) ? token : null,
                "{\"platformId\":\"1\",\"gameId\":\"101\"}", app.server.url());
        // loginGame answers with data.url, and the play is posted to that launch URL.
        String url = JsonParser.parseString(launch).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        HttpURLConnection play = (HttpURLConnection) new URL(url).openConnection();
        play.setRequestMethod("POST");
        play.setDoOutput(true);
        try (OutputStream out = play.getOutputStream()) {
            out.write("amount=1".getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the POST body and waits for the reply before disconnecting.
        play.getResponseCode();
        play.disconnect();
    }

    /** Opens the game records from the personal center; the pager shows the settled tab when settled is true. */
    private static FragmentPagerAdapter records(MainTabActivity main, boolean settled) throws Exception {
        // requireView throws if the Mine page has no view yet. That is why the test selects the
        // tab and drains the looper before the first call.
        main.getPage(MainTabActivity.TAB_MINE).requireView().findViewById(R.id.tv_mine_game_record).performClick();
        GameRecordActivity records = (GameRecordActivity) AppDriver.follow(main);
        ViewPager pager = records.findViewById(R.id.view_pager);
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        // Tab 0 is Open and tab 1 is Settled; their labels sit in custom tab views.
        assertNotNull(AppDriver.findText(tabs.getTabAt(0).getCustomView(), "Open"));
        assertNotNull(AppDriver.findText(tabs.getTabAt(1).getCustomView(), "Settled"));
        // With settled true, tab 1 is selected and, after the looper runs, the pager must be on
        // item 1; with false, both are 0.
        tabs.getTabAt(settled ? 1 : 0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settled ? 1 : 0, pager.getCurrentItem());
        return (FragmentPagerAdapter) pager.getAdapter();
    }

    @Test
    public void j31_aPlayedGameIsOpenUntilTheStandInSettlesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        // user1 starts with 100, which covers the transfer of 10 in playOnce.
        MainTabActivity main = (MainTabActivity) app.loginToMain("gamer", "secret1", "100");
        playOnce();
        main.selectTab(MainTabActivity.TAB_MINE);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPagerAdapter pages = records(main, false);
        assertNotNull(shown(pages.getItem(0).requireView(), "Twenty-one"));

        // A minute of server time settles the game, so the new records screen must no longer list
        // it under Open.
        app.server.passTime(Duration.ofMinutes(1));
        pages = records(main, true);
        assertNull(shown(pages.getItem(0).requireView(), "Twenty-one"));
        assertNotNull(shown(pages.getItem(1).requireView(), "Twenty-one"));
        assertNotNull(shown(pages.getItem(1).requireView(), "Settled")); // its status as a word
    }
}
