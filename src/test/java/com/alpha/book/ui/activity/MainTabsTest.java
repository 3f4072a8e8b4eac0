/*
 * Robolectric tests of MainActivityV2's tab bar, driven through the AppDriver rule. The tests
 * switch tabs by EventBus post, by tab tap or by selectTab, then check the current tab, the
 * fragment behind it and what the mine tab's entries start. Work posted to the main looper, such
 * as event delivery, only runs when the test idles the looper, so each post is followed by an idle
 * before the assertions.
 */
package com.alpha.book.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.DiscoverFragment;
import com.obrovan.test.HomeFragment2;
import com.obrovan.test.HomeTabEvent;
import com.obrovan.test.MineFragment;
import com.obrovan.test.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's tab bar: home first, tabs by tap and by HomeTabEvent, entries open their screens, discover tiles all
 * take taps; each screen has one title bar naming it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void tabsSwitchByTapAndByEvent() throws Exception {
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // Runs what the setup posted to the main looper before the tab state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportActionBar()); // its header is its title bar
        assertEquals(MainTabActivity.TAB_HOME, activity.getCurrentTab());
        assertTrue(activity.getPage(MainTabActivity.TAB_HOME) instanceof HomeFragment2);

        // Switching by event goes through the EventBus, and the idle after the post runs any
        // delivery queued on the main thread before the tab is checked.
        EventBus.getDefault().post(new HomeTabEvent(MainTabActivity.TAB_DISCOVER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainTabActivity.TAB_DISCOVER, activity.getCurrentTab());
        assertTrue(activity.getPage(MainTabActivity.TAB_DISCOVER) instanceof DiscoverFragment);
        assertTilesTakeTaps(activity.getPage(MainTabActivity.TAB_DISCOVER).requireView());
        // Switching hides the home fragment, which getPage still returns.
        assertTrue(activity.getPage(MainTabActivity.TAB_HOME).isHidden());

        activity.findViewById(R.id.tab_mine).performClick();
        assertEquals(MainTabActivity.TAB_MINE, activity.getCurrentTab());
        assertTrue(activity.getPage(MainTabActivity.TAB_MINE) instanceof MineFragment);
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());

        activity.findViewById(R.id.tv_mine_setting).performClick();
        // Robolectric records the started intent instead of launching it, so the target is read
        // from the intent's component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // a screen that draws no title bar of its own is named in the system's
        activity.findViewById(R.id.tv_mine_account_detail).performClick();
        // AppDriver.follow gives the screen the tap started; its system action bar must be showing
        // and carry the screen's title.
        ActionBar bar = ((AppCompatActivity) AppDriver.follow(activity)).getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals("Account details", bar.getTitle().toString());

        // A HomeTabEvent built from two ints also brings the main screen back to the home tab.
        EventBus.getDefault().post(new HomeTabEvent(1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainTabActivity.TAB_HOME, activity.getCurrentTab());
    }

    /** With 2.0 chosen, screens that draw their own title bar (the main screen, the settings) get no second one. */
    @Test
    public void version2ScreensDrawingTheirTitleBarGetNoOther() throws Exception {
        // commit, unlike apply, writes the flag synchronously, so the 2.0 choice is stored before
        // the activity below is built.
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isVx", false).commit();
        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        assertNull(activity.getSupportActionBar());
        activity.selectTab(MainTabActivity.TAB_MINE);
        activity.findViewById(R.id.tv_mine_setting).performClick();
        AppCompatActivity settings = (AppCompatActivity) AppDriver.follow(activity);
        assertNull(settings.getSupportActionBar());
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.title_label)).getText().toString());
    }

    /** Every tile (image) on the page opens something. */
    private static void assertTilesTakeTaps(View view) {
        // The content description becomes the failure message, so a tile without a listener is
        // named; String.valueOf turns a missing description into "null".
        if (view instanceof ImageView) assertTrue(String.valueOf(view.getContentDescription()), view.hasOnClickListeners());
        if (view instanceof ViewGroup) {
            // Recurses depth-first into every child, so tiles nested at any depth are checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertTilesTakeTaps(((ViewGroup) view).getChildAt(i));
        }
    }
}
