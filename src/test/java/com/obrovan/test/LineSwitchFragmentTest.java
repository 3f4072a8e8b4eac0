/*
 * Checks line switching at two levels. The first is LineSwitchFragment alone on a bare
 * FragmentActivity with two hand-built lines. The second is the home page's line panel, with
 * another StandInServer added as a line. Picking a row must call the listener with the line's
 * name, post exactly one RelinkEvent, save the line's URL as CURRENT_SERVER and point ApiClient at
 * it. A later registration must then reach only the second server.
 */
package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.origin.entity.helpCenter.ApiLine;
import com.alpha.standin.StandInServer;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Picking a line in the line list sends later requests to that line, saves it and posts RelinkEvent. */
@RunWith(RobolectricTestRunner.class)
public class LineSwitchFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();
    /**
     * Counts the RelinkEvents onRelink receives while this test object is registered with
     * EventBus.
     */
    private int relinks;

    @Subscribe
    public void onRelink(RelinkEvent event) {
        relinks++;
    }

    @Test
    public void pickingALineSwitchesTheServer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ApiLine> lines = new ArrayList<>();
        lines.add(new Gson().fromJson("{\"lineName\":\"one\",\"lineUrl\":\"http://127.0.0.1:8101\"}", ApiLine.class));
        lines.add(new Gson().fromJson("{\"lineName\":\"two\",\"lineUrl\":\"http://127.0.0.1:8102\"}", ApiLine.class));
        String[] picked = new String[1];
        // Index 0 is passed as the starting line; the click on child 1 below then selects "two".
        LineSwitchFragment fragment = LineSwitchFragment.newInstance(lines, 0);
        fragment.setListener(new LineSwitchFragment.LineSwitchListener() {
            @Override
            public void onLineChecked(String lineName, long delayMillis) {
                picked[0] = lineName;
            }
        });
        // Registration covers only the show and the click, and unregistering in finally keeps a
        // failure from leaving this object on the default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            fragment.show(activity.getSupportFragmentManager(), "lines");
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup list = (ViewGroup) fragment.getView();
            list.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("two", picked[0]);
        assertEquals(1, relinks);
        assertEquals("http://127.0.0.1:8102", AppConfig.CURRENT_SERVER.get(activity));
        assertTrue(ApiClient.getInstance().getBaseUrl().startsWith("http://127.0.0.1:8102"));
    }

    @Test
    public void homeLineSwitchReachesTheOtherLine() throws Exception {
        // A separate server at its own address, stopped in finally even when an assertion fails.
        StandInServer second = new StandInServer().start();
        try {
            app.server.addApiLine("second", second.url());
            MainTabActivity main = (MainTabActivity) app.loginToMain("lines01", "pass123");
            main.findViewById(R.id.btn_home_line_switch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            LineSwitchFragment lines = (LineSwitchFragment) main.getPage(MainTabActivity.TAB_HOME)
                    .getChildFragmentManager().findFragmentByTag("home_line_switch");
            ViewGroup list = (ViewGroup) lines.getView();
            // nothing measured: no delay, and no mark that never ends
            assertEquals("✓ stand-in", ((TextView) list.getChildAt(0)).getText().toString().trim());
            list.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(second.url(), AppConfig.CURRENT_SERVER.get(main));
            // The next request of the app lands on the second line.
            app.register("lines02", "pass123");
            // The user registered after the switch must exist on the second server and not on the
            // first, which proves requests now go to the new line.
            assertTrue(second.balance("lines02") != null && app.server.balance("lines02") == null);
        } finally {
            second.stop();
        }
    }
}
