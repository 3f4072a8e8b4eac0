/*
 * Robolectric tests of the more-games platform grid reached from the discover tab, against the
 * AppDriver rule's server. One test seeds extra platforms and games, then taps each platform to
 * check the toast or detail screen it leads to and that a game type shows only its platform's
 * games. The other signs up a trial account and checks that credit conversion is refused.
 * readsInFull is shared with ElectronicGameActivityNewTest to check that text is not cut off at
 * phone width.
 */
package com.alpha.book.ui.activity.game;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J27 from the start: the discover tab's platform grid, each platform's name whole, each game platform on its game types (its
 * own games only) or coming or in maintenance;
 * and a trial account kept from credit conversion (J30's rule).
 */
@RunWith(RobolectricTestRunner.class)
public class GameMoreActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Lays the screen out on a phone's width (360dp); whether the text under the view of that id shows whole. */
    static boolean readsInFull(Activity screen, int id, String text) {
        View window = screen.getWindow().getDecorView();
        // 360dp in pixels at the screen's density, e.g. 720 px at density 2; the window is then
        // measured and laid out at exactly that width and twice it in height.
        int phone = (int) (360 * screen.getResources().getDisplayMetrics().density);
        window.measure(View.MeasureSpec.makeMeasureSpec(phone, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2 * phone, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, phone, 2 * phone);
        // AppDriver.findText picks the text view under that id that shows the text.
        TextView view = AppDriver.findText(screen.findViewById(id), text);
        // True when the space inside the vertical padding is at least the height of the laid-out
        // text, so no line is cut off; a wrapped line that does not fit makes it false.
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() >= view.getLayout().getHeight();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text of its real width
    public void j27_eachPlatformOpensOnItsGameTypes_orSaysItIsComingOrInMaintenance() throws Exception {
        // The last argument is the platform status: "3" answers with the maintenance toast and "2"
        // with the coming-soon toast, and neither starts a screen, as the taps below check.
        app.server.addGamePlatform("9", "MT", "Closed Casino", "3");
        app.server.addGamePlatform("8", "CS", "Soon Casino", "2");
        // Two dice games, one under SS and one under SC; only the one under SS must appear under
        // the slots platform's Dice type.
        app.server.addGame("SS", "202", "Reel dice", "dice");
        app.server.addGame("SC", "103", "Card dice", "dice");
        app.server.setConfig("messageChatRoomId", ""); // the home opens no chat room: the taps below start all that starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        MainTabActivity main = (MainTabActivity) app.loginToMain("gamer", "secret1");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        shadowOf(Looper.getMainLooper()).idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_game_more).performClick();
        // The grid counts four platforms: the cards and slots ones the server has without being
        // added, plus the two added above.
        GameMoreActivity platforms = (GameMoreActivity) AppDriver.follow(main);
        // the four game platforms, each tapped below
        assertEquals(4, ((RecyclerView) platforms.findViewById(R.id.game_recycler)).getAdapter().getItemCount());
        for (String name : new String[]{"Stand-in Cards", "Stand-in Slots", "Closed Casino"}) { // each name whole on a phone
            assertTrue(name, readsInFull(platforms, R.id.game_recycler, name));
        }

        AppDriver.tap(platforms, "Closed Casino");
        assertEquals(platforms.getString(R.string.game_maintain), ShadowToast.getTextOfLatestToast());
        // Nothing started means the tap only showed the toast.
        assertNull(shadowOf(platforms).getNextStartedActivity());
        AppDriver.tap(platforms, "Soon Casino");
        assertEquals(platforms.getString(R.string.title_coming_soon), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(platforms).getNextStartedActivity());

        AppDriver.tap(platforms, "Stand-in Cards");
        GameMoreDetailActivity cards = (GameMoreDetailActivity) AppDriver.follow(platforms);
        // Each open platform starts its own detail screen titled with the platform's name.
        assertEquals("Stand-in Cards", ((TextView) cards.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(shown(cards, "Twenty-one"));

        AppDriver.tap(platforms, "Stand-in Slots");
        GameMoreDetailActivity detail = (GameMoreDetailActivity) AppDriver.follow(platforms);
        assertEquals("Stand-in Slots", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(shown(detail, "Slot"));
        assertNotNull(shown(detail, "Fruit reels"));
        // Tapping the Dice type switches the list to that type's games of this platform only.
        AppDriver.tap(detail, "Dice");
        assertNotNull(shown(detail, "Reel dice"));
        assertNull(shown(detail, "Card dice"));
    }

    @Test
    public void aTrialAccountIsKeptFromCreditConversion() throws Exception {
        app.server.setConfig("messageChatRoomId", ""); // the home opens no chat room: the taps below start all that starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        // Starts from the launcher with no login; the trial link on its login screen opens the
        // trial sign-up.
        Activity login = StartApp.startLauncher();
        login.findViewById(R.id.text_login_free_trail).performClick();
        Activity trial = AppDriver.follow(login);
        ((EditText) trial.findViewById(R.id.et_password)).setText("abc123");
        ((CheckBox) trial.findViewById(R.id.cb_agreement)).setChecked(true);
        // Submits the trial form with a password and the agreement checked; idling lets the
        // sign-up finish, so the main screen is started from the login screen.
        trial.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainTabActivity main = (MainTabActivity) AppDriver.follow(login);
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        main.findViewById(R.id.iv_game_more).performClick();
        GameMoreActivity platforms = (GameMoreActivity) AppDriver.follow(main);
        AppDriver.tap(platforms, "Stand-in Slots");
        GameMoreDetailActivity detail = (GameMoreDetailActivity) AppDriver.follow(platforms);

        detail.findViewById(R.id.conversion_button).performClick();
        // For a trial account the conversion button only shows the trial-limit toast and starts
        // nothing.
        assertEquals(detail.getString(R.string.please_free_trial_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
