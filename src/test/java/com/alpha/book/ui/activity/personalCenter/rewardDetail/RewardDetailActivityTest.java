/*
 * Opens the reward detail screen from the mine tab, checks that its text is the reward detail
 * string resource, and checks that its back button finishes it.
 */
package com.alpha.book.ui.activity.personalCenter.rewardDetail;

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

/** J66: the personal center's reward entry shows the reward detail; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void rewardDetailOpensFromThePersonalCenter() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_reward_detail).performClick();
        Activity reward = AppDriver.follow(main);
        assertTrue(reward instanceof RewardDetailActivity);
        // Comparing against the resource, not a literal, keeps the check tied to the app's own
        // string.
        assertEquals(reward.getString(R.string.misc_reward_detail), ((TextView) reward.findViewById(R.id.reward_text)).getText().toString());
        reward.findViewById(R.id.back_button).performClick();
        // isFinishing is true as soon as finish() is called, so no lifecycle steps need to run
        // first.
        assertTrue(reward.isFinishing());
    }
}
