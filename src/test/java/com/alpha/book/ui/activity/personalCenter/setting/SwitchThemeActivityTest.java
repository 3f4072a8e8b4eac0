/*
 * Reaches the more-colours screen through the last preset row and picks the seventh red colour. It
 * then backs out through both screens, passing the activity result between them by hand. Last, it
 * checks the saved theme id and the family name shown on the settings screen.
 */
package com.alpha.book.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J63: a colour of the "more" families is picked, kept on leaving, and the settings screen opened next shows it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchThemeActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void pickedMoreColourIsSavedAndShownOnTheNextScreen() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_theme).performClick();
        SwitchThemeActivity themes = (SwitchThemeActivity) AppDriver.follow(main);
        RecyclerView presets = themes.findViewById(R.id.recycler_view);
        // The last preset row opens the more-colours screen.
        AppDriver.tapRow(presets, presets.getAdapter().getItemCount() - 1);
        SwitchThemeMoreActivity more = (SwitchThemeMoreActivity) AppDriver.follow(themes);

        // Every family lists all of its colours: the red one ends with MORE_RED_7.
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        // Tapping the first family's row expands it, so its nested colour list is bound and can be
        // read.
        AppDriver.tapRow(groups, 0);
        RecyclerView reds = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theme_list);
        assertEquals(7, reds.getAdapter().getItemCount());
        // Index 6 is the seventh and last red colour, the one expected as MORE_RED_7.
        AppDriver.tapRow(reds, 6);
        more.onBackPressed();
        // Robolectric does not deliver activity results by itself, so the result set on the more
        // screen's back is handed to the themes screen before that screen's own back.
        shadowOf(themes).receiveResult(more.getIntent(), shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        themes.onBackPressed();
        assertEquals(AppUtils.ThemeColor.MORE_RED_7.getCode(), AppUtils.getSavedThemeId(themes));

        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        // The settings screen shows the family's name, not the individual colour's.
        assertEquals(settings.getString(R.string.themeMoreRed), ((TextView) settings.findViewById(R.id.skin_name_text)).getText().toString());
    }
}
