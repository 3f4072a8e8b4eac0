/*
 * Robolectric tests that log in through AppDriver, open the games screen from the discover tab and
 * work against the rule's server. They cover platform tabs and their layout at phone width, a game
 * opening on its URL, credit conversion with its limit and records, and the balance surviving
 * recreation of either screen. openGames is the shared start and leaves main set for later steps.
 * Results between screens are passed back by hand with receiveResult.
 */
package com.alpha.book.ui.activity.game;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.chess.PlatformBalance;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Games from the start: the discover tab's games icon opens the platforms by tab (J26), a game of a
 * platform opens on the URL the server gives (J28), and credit moves between the wallet and a
 * platform (J30) — never more than the source holds — and the transfer is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicGameActivityNewTest {
    /**
     * The rule supplies the app's server as app.server and the login and navigation helpers used
     * below.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /** The main screen the games were opened from. */
    private MainTabActivity main;

    private static void idle() {
        // Runs every task queued on the main looper, so responses and posted callbacks have
        // finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in (with 100 in the wallet) and taps the discover tab's games icon. */
    private ElectronicGameActivityNew openGames() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE); // location allowed
        // The third argument is the wallet balance; j30 relies on it reading 100.00.
        main = (MainTabActivity) app.loginToMain("gamer", "secret1", "100");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        idle();
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_electronic_game).performClick();
        idle();
        return (ElectronicGameActivityNew) AppDriver.follow(main);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text of its real width
    public void j26_j28_theDiscoverGamesIconShowsEachPlatformsGamesAndAGameOpensOnItsUrl() throws Exception {
        // Five platforms in all: the cards and slots ones the server has without being added, plus
        // E1, E2 and E3 added here with status "1". The strip count below checks this 2 + 3.
        for (String code : new String[]{"E1", "E2"}) app.server.addGamePlatform(code, code, "Egret Tables " + code, "1");
        app.server.addGamePlatform("E3", "E3", "Kingfisher Royal Live Casino Tables", "1");
        ElectronicGameActivityNew games = openGames();
        // The first platform is selected on opening, so its name with a colon heads the balance
        // row.
        assertEquals("Stand-in Cards:", ((TextView) games.findViewById(R.id.platform_name_text)).getText().toString());
        assertNotNull(shown(games, "Stand-in Slots"));
        assertTrue(GameMoreActivityTest.readsInFull(games, R.id.platform_recycler, "Stand-in Cards")); // each tab's name whole on a phone
        assertTrue(GameMoreActivityTest.readsInFull(games, R.id.platform_recycler, "Stand-in Slots"));
        ViewGroup strip = games.findViewById(R.id.platform_recycler); // five platforms: both rows of tabs whole in the strip
        assertEquals(5, strip.getChildCount());
        // Each tab's bottom must lie within the platform layout's height, so the second row is not
        // cut off.
        for (int i = 0; i < 5; i++) assertTrue(strip.getChildAt(i).getBottom() <= games.findViewById(R.id.platform_layout).getHeight());
        AppDriver.tap(games, "Twenty-one");
        Activity web = AppDriver.follow(games);
        assertTrue(web.getIntent().getStringExtra("url").startsWith(app.server.url() + "/game/"));

        AppDriver.tap(games, "Kingfisher Royal Live Casino Tables"); // beside a long name, the balance and the conversion button show whole
        TextView balance = games.findViewById(R.id.balance_text);
        assertTrue(GameMoreActivityTest.readsInFull(games, R.id.platform_name_text, "Kingfisher Royal Live Casino Tables:"));
        // Reads the line count from the layout that readsInFull made at phone width just above;
        // one line means the balance did not wrap beside the long name.
        assertEquals(1, balance.getLineCount());
        assertTrue(games.findViewById(R.id.conversion_button).getRight() <= games.findViewById(R.id.header_layout).getWidth());
    }

    @Test
    public void j30_creditMovesToAPlatformAndItsBalanceShows_butNotMoreThanTheWalletHolds() throws Exception {
        ElectronicGameActivityNew games = openGames();
        games.findViewById(R.id.conversion_button).performClick();
        CreditConversionActivity conversion = (CreditConversionActivity) AppDriver.follow(games);

        ((EditText) conversion.findViewById(R.id.amount_edit)).setText("500");
        // 500 is more than the 100 in the wallet, so the transfer is refused with a toast and the
        // wallet still shows 100.00.
        conversion.findViewById(R.id.transfer_button).performClick();
        idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Insufficient"));
        assertNotNull(shown(conversion, "Wallet: 100.00"));

        ((EditText) conversion.findViewById(R.id.amount_edit)).setText("12.5");
        conversion.findViewById(R.id.transfer_button).performClick();
        idle();
        // 12.5 is accepted: the wallet drops from 100.00 to 87.50 and the platform shows 12.50,
        // both at two decimals.
        assertNotNull(shown(conversion, "Wallet: 87.50"));
        assertNotNull(shown(conversion, "Stand-in Cards: 12.50"));
        TabLayout tabs = conversion.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount()); // conversion, its records, the game records
        tabs.getTabAt(1).select();
        idle();
        ViewPager pager = conversion.findViewById(R.id.view_pager);
        assertNotNull(shown(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView(), "Wallet → Stand-in Cards"));
        assertNotNull(shown(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView(), "Done"));

        conversion.findViewById(R.id.back_button).performClick();
        // Robolectric does not return results by itself, so the conversion's result code and
        // intent are fed back to the games screen, which must then show the new balance.
        shadowOf(games).receiveResult(shadowOf(games).getNextStartedActivityForResult().intent,
                shadowOf(conversion).getResultCode(), shadowOf(conversion).getResultIntent());
        idle();
        // The games screen shows the returned balance as 12.5, without the two decimals of the
        // conversion screen.
        assertEquals("12.5", ((TextView) games.findViewById(R.id.balance_text)).getText().toString());

        // the records as a screen of their own, from the Mine tab
        main.selectTab(MainTabActivity.TAB_MINE);
        idle();
        main.findViewById(R.id.tv_mine_transfer_record).performClick();
        assertNotNull(shown(AppDriver.follow(main), "Wallet → Stand-in Cards"));
    }

    @Test
    public void aPlatformsBalanceStillShowsAfterTheScreenIsRotated() throws Exception {
        openGames();
        // The logged-in token is read so the server answer below matches only requests carrying
        // it.
        String token = com.obrovan.test.AppConfig.userToken.get(RuntimeEnvironment.getApplication());
        // The lambda gives the expected value of the "token" header and null for any other header.
        // This registered answer is what makes the balance read 12.5 below, since no transfer is
        // made in this test.
        app.server.answer("/x/party/v2/game/transform", h -> "token".equals(h) ? token : null, // 12.50 to Stand-in Cards
                "{\"platformCode\":\"0\",\"toPlatformCode\":\"SC\",\"changeAmount\":\"12.5\"}", app.server.url());
        main.getPage(MainTabActivity.TAB_DISCOVER).requireView().findViewById(R.id.iv_electronic_game).performClick();
        idle();
        // Builds the games screen from the intent main started, through a controller so it can be
        // recreated.
        ActivityController<ElectronicGameActivityNew> games = Robolectric.buildActivity(ElectronicGameActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle();
        assertEquals("12.5", ((TextView) games.get().findViewById(R.id.balance_text)).getText().toString());
        // recreate destroys and rebuilds the activity as on rotation; the new instance must show
        // the balance again.
        games.recreate();
        idle();
        assertEquals("12.5", ((TextView) games.get().findViewById(R.id.balance_text)).getText().toString());
    }

    @Test
    public void withEveryPlatformClosedTheBalanceAndAConversionLeaveTheScreenUp() throws Exception {
        openGames();
        ChessPlatform closed = new ChessPlatform();
        closed.setPlatformName("Closed Casino");
        // Status "3" is the maintenance state, as in GameMoreActivityTest, so the only platform is
        // not open.
        closed.setPlatformStatus("3");
        ArrayList<ChessPlatform> platforms = new ArrayList<>();
        platforms.add(closed);
        ElectronicGameActivityNew games = Robolectric.buildActivity(ElectronicGameActivityNew.class,
                new Intent(main, ElectronicGameActivityNew.class).putParcelableArrayListExtra("dataChess", platforms)).setup().get();
        games.findViewById(R.id.balance_text).performClick();
        games.findViewById(R.id.conversion_button).performClick();
        // Returns an OK result carrying an empty balance list; the screen must stay up and not
        // finish.
        shadowOf(games).receiveResult(shadowOf(games).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("data", new ArrayList<PlatformBalance>()));
        idle();
        assertEquals(false, games.isFinishing());
    }

    @Test
    public void aTransferMadeAfterTheConversionScreenIsRotatedIsReturned() throws Exception {
        ElectronicGameActivityNew games = openGames();
        games.findViewById(R.id.conversion_button).performClick();
        // Builds the conversion screen from the intent the games screen started for result,
        // through a controller so it can be recreated before the transfer.
        ActivityController<CreditConversionActivity> conversion = Robolectric.buildActivity(CreditConversionActivity.class,
                shadowOf(games).getNextStartedActivityForResult().intent).setup();
        conversion.recreate();
        idle();
        ((EditText) conversion.get().findViewById(R.id.amount_edit)).setText("12.5");
        conversion.get().findViewById(R.id.transfer_button).performClick();
        idle();
        // After recreate, get() returns the new instance; leaving it after a transfer must still
        // set RESULT_OK.
        conversion.get().findViewById(R.id.back_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(conversion.get()).getResultCode());
    }
}
