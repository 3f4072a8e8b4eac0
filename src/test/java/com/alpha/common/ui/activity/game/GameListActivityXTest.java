/*
 * Walks from login to a game's web page. The home's game-type section shows the server's types,
 * and the first type's image opens its game list. A keyword narrows the list, and tapping a result
 * opens a full-screen web screen. Game names, type names and the URL prefix all come from the
 * server behind the AppDriver rule.
 */
package com.alpha.common.ui.activity.game;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.FullScreenWebViewActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28 from the start: a home game type lists its games, a keyword narrows them, and the game found opens on its URL. */
@RunWith(RobolectricTestRunner.class)
public class GameListActivityXTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void j28_aHomeGameTypeListsItsGames_aKeywordFindsOne_andItOpensOnTheServersUrl() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        MainTabActivity main = (MainTabActivity) app.loginToMain("gamer", "secret1");
        // the server's game types on the home page: the first one large, with its platforms, the others listed below
        assertEquals("Chess", ((TextView) main.findViewById(R.id.tv_game_type_name)).getText().toString());
        assertNotNull(shown(main, "Stand-in Cards"));
        assertNotNull(shown(main, "Slot"));

        // The large image belongs to Chess, the first type. Its list holds Twenty-one and Three
        // cards but not Fruit reels.
        main.findViewById(R.id.iv_game_type_image).performClick();
        GameListActivityX games = (GameListActivityX) AppDriver.follow(main);
        assertNotNull(shown(games, "Twenty-one"));
        assertNotNull(shown(games, "Three cards"));
        assertNull(shown(games, "Fruit reels"));

        EditText keyword = games.findViewById(R.id.editText);
        // The lowercase keyword three still finds Three cards, which is tapped below, while
        // Twenty-one drops out of the list.
        keyword.setText("three");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(games, "Twenty-one"));

        AppDriver.tap(games, "Three cards");
        Activity web = AppDriver.follow(games);
        // The web screen receives the game's name as its title and a URL under the server's /game/
        // path.
        assertTrue(web instanceof FullScreenWebViewActivity);
        assertEquals("Three cards", web.getIntent().getStringExtra("title"));
        assertTrue(web.getIntent().getStringExtra("url").startsWith(app.server.url() + "/game/"));
    }
}
