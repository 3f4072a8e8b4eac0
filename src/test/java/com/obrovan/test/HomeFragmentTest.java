/*
 * Drives the home tab after login through the AppDriver rule and the test server it holds. It
 * checks the name and the balance, and that an update prompt appears only when the server offers a
 * newer build, with no cancel for a forced one. "Update now" must start AppUpdateService and end
 * in an installer intent for the downloaded file. The activity entrance must open GiftActivity,
 * and picking the second layout in settings must make the next login open MainActivityV2 with
 * HomeFragment2. Each test sets the server's answers before the login that reads them.
 */
package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.game.GameListActivityX;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The home tab after login: the account's name and balance as the stand-in holds them, the update prompt for a newer
 * build only, the activity entrance, and the 2.0 home page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** The update prompt among the shown dialogs, or null. */
    private static Dialog updatePrompt() {
        // Scans every dialog Robolectric recorded as shown, not just the latest, so a later dialog
        // cannot hide the prompt. A dialog counts only while still showing and only if its layout
        // holds the version text view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.text_dialog_update_version) != null) return dialog;
        }
        return null;
    }

    @Test
    public void homeShowsTheBalanceFromTheServer() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("rich01", "pass123");
        assertEquals(MainTabActivity.TAB_HOME, main.getCurrentTab());
        assertTrue(main.getPage(MainTabActivity.TAB_HOME) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_balance).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_home_login).getVisibility());
        assertEquals("rich01", ((TextView) main.findViewById(R.id.tv_home_user_name)).getText().toString());

        // A deposit the stand-in approves at once; a tap on the balance fetches it again.
        app.server.setAutoApproveRecharge(true);
        // The lambda yields the session token the app stored when asked for "token" and null for
        // anything else. The JSON body carries 25.50 as the deposit amount.
        app.server.answer("/x/api/v2/user/recharge", h -> "token".equals(h) ? AppConfig.TOKEN.get(main) : null,
                "{\"totalFee\":\"25.50\",\"rechargeType\":\"01\"}", app.server.url());
        // The tap on the balance area fetches the balance again; idling the main looper delivers
        // the reply before the text is read.
        main.findViewById(R.id.ll_home_balance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) main.findViewById(R.id.tv_home_balance)).getText().toString();
        // Only the ending is compared, so whatever is shown before the 25.50 figure does not
        // matter.
        assertTrue(shown, shown.endsWith("25.50"));
    }

    @Test
    public void updatePromptOnlyForANewerBuild() throws Exception {
        // The offered build here is 0, which the app must not treat as newer, so no prompt may
        // appear after this login.
        app.server.setLatestVersion("0", "0.9", "0");
        app.loginToMain("old01", "pass123");
        assertNull(updatePrompt());

        // Build 999 with the last argument "1" is what the following assertions treat as a forced
        // update, whose cancel choice is hidden. A second login under another user then must see
        // the prompt.
        app.server.setLatestVersion("999", "9.9.9", "1");
        app.loginToMain("new01", "pass123");
        Dialog prompt = updatePrompt();
        assertEquals("9.9.9", ((TextView) prompt.findViewById(R.id.text_dialog_update_version)).getText().toString());
        // A forced update offers no way to put it off.
        assertEquals(View.GONE, prompt.findViewById(R.id.text_dialog_update_cancel).getVisibility());
    }

    /** J72: on a phone the prompt (shown once, with the build's notes) offers "Update now", which downloads the build and opens the installer. */
    @Test
    public void updateNowOnAPhoneInstallsTheOfferedBuild() throws Exception {
        app.server.setLatestVersion("999", "9.9.9", "0");
        MainTabActivity main = (MainTabActivity) app.loginToMain("phone01", "pass123");
        // Counts the showing update prompts to prove one login opens the prompt exactly once, not
        // twice.
        int prompts = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.text_dialog_update_version) != null) prompts++;
        }
        assertEquals(1, prompts);
        View window = updatePrompt().getWindow().getDecorView();
        // The version line must carry both the version name and the build number.
        assertNotNull(AppDriver.shown(window, "Version 9.9.9 (build 999)"));
        View updateNow = window.findViewById(R.id.text_dialog_update_now);
        assertTrue(updateNow.isShown());

        // Grants the shadow package manager the right to install packages, so the flow is not
        // stopped at the step that asks for that permission.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        updateNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only starts a service. Robolectric records the intent without running it, so the
        // next line builds AppUpdateService with that intent and delivers the start command by
        // hand.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AppUpdateService.class, download).create().startCommand(0, 1);
        Intent installer = null;
        // skips what the main screen started before (its permission request)
        for (int i = 0; i < 250 && (installer == null || !Intent.ACTION_VIEW.equals(installer.getAction())); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            installer = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The download is expected in the app's external Downloads directory as <appName>.apk. The
        // installer's data only needs to end with that file name. The file's bytes, read as
        // ISO-8859-1 so every byte maps to one char, must contain the server's build marker.
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), main.getString(R.string.appName) + ".apk");
        assertTrue(installer.getData().toString().endsWith(apk.getName()));
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).contains("Stand-in build 999"));
    }

    /** J2: the stand-in's activity is on from the start (type 3): the home page's entrance shows and opens the gift page. */
    @Test
    public void theActivityEntranceOpensTheGiftPage() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("gift01", "pass123");
        View entrance = main.findViewById(R.id.iv_home_entrance);
        assertTrue(AppDriver.shown(main, "") != null && entrance.isShown());
        // Clears activities started earlier by the main screen, so the next started activity is
        // the one the entrance tap opens.
        shadowOf(main).clearNextStartedActivities();
        entrance.performClick();
        assertEquals(GiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Settings' "choose a version" 2.0: the next login opens MainActivityV2, whose home page names the user, opens the
     * deposit, the game lists of its types and platforms, the live rooms, the red envelopes, the activity's page and,
     * with Switch line, the line panel (J4).
     */
    @Test
    public void version2ChosenInTheSettingsOpensItsHomePage() throws Exception {
        // Activity type "1" gives the activity a page of its own, which the v2 home's entrance
        // later opens in CommonWebViewActivity.
        app.server.setConfig("activityType", "1"); // an activity with a page of its own
        MainTabActivity main = (MainTabActivity) app.loginToMain("two01", "pass123");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        AppDriver.follow(main).findViewById(R.id.version_switch_layout).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first item of the version list and confirms. The choice is checked only at the
        // next login, so a second user logs in below.
        choose.getListView().performItemClick(null, 0, 0);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MainTabActivity second = (MainTabActivity) app.loginToMain("two02", "pass123");
        assertTrue(second instanceof MainActivityV2);
        assertTrue(second.getPage(MainTabActivity.TAB_HOME) instanceof HomeFragment2);
        assertEquals("Chess", ((TextView) second.findViewById(R.id.tv_game_type_name)).getText().toString());
        View deposit = second.findViewById(R.id.btn_home_header);
        assertTrue(AppDriver.shown(second, "") != null && deposit.isShown());
        deposit.performClick();
        // The header button starts ChargeTypeActivity itself rather than switching to a deposit
        // tab.
        assertEquals(ChargeTypeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        assertEquals("two02", ((TextView) second.findViewById(R.id.tv_home_account)).getText().toString());
        assertNull(second.getSupportActionBar()); // the page's own header is its only title bar
        assertEquals(View.GONE, second.findViewById(R.id.btn_home_layout_switch).getVisibility());
        // Each tap is followed at once by taking the next started intent. getNextStartedActivity
        // pops Robolectric's recorded starts in order, so each assertion sees only what its own
        // tap started.
        AppDriver.tap(second, "Slot");
        Intent slot = shadowOf(second).getNextStartedActivity();
        assertEquals(GameListActivityX.class.getName(), slot.getComponent().getClassName());
        assertEquals("Slot", slot.getStringExtra("title"));
        AppDriver.tap(second, "Stand-in Cards");
        // A platform entry hands its code to the next screen in the "value" extra.
        assertEquals("SC", shadowOf(second).getNextStartedActivity().getStringExtra("value"));
        AppDriver.tap(second, "Watch");
        assertEquals(LiveMenuActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        AppDriver.tap(second, "Red packet");
        assertEquals(EnvelopeEntranceActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        View entrance = second.findViewById(R.id.iv_home_activity_entry);
        assertTrue(entrance.isShown());
        entrance.performClick();
        Intent page = shadowOf(second).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Weekly activity", page.getStringExtra("title"));
        // The page URL is built on the current server's address and carries the user id as a query
        // parameter.
        assertTrue(page.getStringExtra("url").startsWith(app.server.url() + "/page/activity?userId="));
        second.findViewById(R.id.btn_home_line_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The line panel is a child fragment of the home page tagged "home_line_switch", the tag
        // LineSwitchFragmentTest also looks up.
        assertNotNull(second.getPage(MainTabActivity.TAB_HOME).getChildFragmentManager().findFragmentByTag("home_line_switch"));
    }
}
