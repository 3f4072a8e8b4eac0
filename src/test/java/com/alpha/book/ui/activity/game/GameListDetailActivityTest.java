/*
 * Logs in through AppDriver and opens a game type's list from the home game list. It then checks
 * that tapping the list's subtitle opens the detail page under the same title.
 */
package com.alpha.book.ui.activity.game;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.game.GameListActivityX;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29 from the start: a home game type's list, and its title opening the list's detail page under that title. */
@RunWith(RobolectricTestRunner.class)
public class GameListDetailActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void j29_aGameListsTitleOpensItsDetailPage() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("gamer", "secret1");
        // The list screen this row opens must carry "Slot" in its subtitle.
        AppDriver.tapRow((RecyclerView) main.findViewById(R.id.rv_home_game_list), 0); // the second game type, "Slot"
        GameListActivityX list = (GameListActivityX) AppDriver.follow(main);
        TextView title = list.findViewById(R.id.subtitleView);
        assertEquals("Slot", title.getText().toString());

        // The subtitle itself takes the tap, and the detail page it starts shows the list's title
        // again.
        title.performClick();
        GameListDetailActivity detail = (GameListDetailActivity) AppDriver.follow(list);
        assertEquals("Slot", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
    }
}
