/*
 * Three flows through the settings screen reached from the mine tab. The first checks the version
 * line against the installed build, then makes the server offer a higher build so the check shows
 * an update dialog and a dot, then logs out, which clears the stored token and returns to login.
 * The second checks that the line list has exactly one entry, shown by name and not by URL. The
 * third logs a user out after the chat room has opened and logs another in, whose message must
 * show under their own name.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J61: from the personal center into the settings; the version check compares builds; logging out ends the session,
 * and the chat's too (J35); the line list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void versionCheckThenLogoutBackToLogin() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        SettingActivity settings = (SettingActivity) AppDriver.follow(main);

        // The manifest's version; the stand-in offers the same build by default.
        assertEquals(settings.getString(R.string.version_prefix) + "1.0", ((TextView) settings.findViewById(R.id.version_text)).getText().toString());
        // The installed version code is 1 and the server offers the same build at first, so the
        // first check finds nothing newer.
        int installed = AppUtils.getVersionCode(settings);
        assertEquals(1, installed);
        settings.findViewById(R.id.check_version_layout).performClick();
        assertEquals(settings.getString(R.string.already_latest_version), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.update_dot).getVisibility());

        // Offering build installed + 1 = 2, named 1.1, makes the next check find an update.
        app.server.setLatestVersion(String.valueOf(installed + 1), "1.1", "0");
        settings.findViewById(R.id.check_version_layout).performClick();
        // The update offer is a dialog, taken as the latest one ShadowDialog has seen.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(AppDriver.findText(offer.getWindow().getDecorView(), settings.getString(R.string.update_now)));
        // The dot turns visible once a newer build is known.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.update_dot).getVisibility());
        // Dismissing it means the logout confirmation below is the latest dialog.
        offer.dismiss();

        // Logging out asks for confirmation, given by the AlertDialog's positive button.
        settings.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty stored token shows the session has ended.
        assertEquals("", AppConfig.USER_TOKEN.get(settings));
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The next screen started is the token login, and settings finishes behind it.
        assertEquals(LoginTokenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** The line list names the line in use once, checked, by its name as the home page's line panel gives it. */
    @Test
    public void lineListHasEachLineOnce() throws Exception {
        // Uses user2, as the chat test below does.
        MainTabActivity main = (MainTabActivity) app.loginToMain("user2", "secret2");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.line_switch_layout).performClick();
        Activity lines = AppDriver.follow(settings);
        RecyclerView list = lines.findViewById(R.id.recycler_view);
        // Exactly one line is listed, shown by its name, and no shown text holds http.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(AppDriver.shown(lines, "stand-in"));
        assertNull(AppDriver.shown(lines, "http"));
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the room's lottery strip and its messages on screen
    public void afterLoggingOutTheNextUserSpeaksInTheRoomUnderTheirOwnName() throws Exception {
        // Network-state permission is granted before login so the chat room may check the network.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        // The home opens the chat room right after login; following it means user1's room is open
        // when they log out.
        AppDriver.follow(main); // the room the home opens
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        SettingActivity settings = (SettingActivity) AppDriver.follow(main);
        settings.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the logout finish before the next login starts.
        shadowOf(Looper.getMainLooper()).idle();

        // user2 logs in, and the room the home opens for them is taken.
        Activity room = AppDriver.follow(app.loginToMain("user2", "secret2"));
        ((EditText) room.findViewById(R.id.editText)).setText("hello");
        room.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message must appear under user2's name, not user1's, so the logout also ended the
        // first user's chat session.
        assertNotNull(AppDriver.shown(room, "user2: hello"));
    }
}
