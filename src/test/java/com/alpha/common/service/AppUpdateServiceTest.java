package com.alpha.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

/** J72: a newer build on the stand-in is downloaded by the update service into app storage, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceTest {

    @Rule
    public AppDriver app = new AppDriver();

    /** The server offers a newer build and the person agrees to it in Settings; returns the settings screen. */
    private Activity agreeToUpdate(String user, String password) throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain(user, password);
        app.server.setLatestVersion(String.valueOf(AppUtils.getVersionCode(main) + 1), "2.0", "0");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.check_version_layout).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        AppDriver.findText(offer.getWindow().getDecorView(), settings.getString(R.string.update_now)).performClick();
        return settings;
    }

    @Test
    public void newerBuildIsDownloadedAndOfferedForInstall() throws Exception {
        Activity settings = agreeToUpdate("user1", "secret1");
        Dialog offer = ShadowDialog.getLatestDialog();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AppUpdateService.class, download).create().startCommand(0, 1);
        Dialog prompt = null;
        for (int i = 0; i < 250 && (prompt == null || prompt == offer); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            prompt = ShadowDialog.getLatestDialog();
        }
        File apk = new File(settings.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                settings.getString(R.string.appName) + ".apk");
        assertTrue(apk.length() > 0);
        assertNotNull(AppDriver.findText(prompt.getWindow().getDecorView(), settings.getString(R.string.install_permission)));

        // The person allows installs from this app: back from the system page, the installer opens on the file.
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent permission;
        do { // skips the screens opened for a result before (the settings screen itself)
            permission = shadowOf(settings).getNextStartedActivityForResult().intent;
        } while (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(permission.getAction()));
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(settings).receiveResult(permission, Activity.RESULT_OK, null);
        Intent installer = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith(apk.getName()));
    }

    /** The line dies once the download is agreed: the failure notice goes on the update channel, which Android 8+ needs to show it. */
    @Test
    public void failedDownloadIsNotifiedOnTheUpdateChannel() throws Exception {
        Activity settings = agreeToUpdate("user2", "secret2");
        app.server.stop(); // the line goes down before the file is fetched, so every try fails

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(AppUpdateService.class, download).create().startCommand(0, 1);
        ShadowNotificationManager notices = shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 250 && notices.getNotification(1) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("lottery", notices.getNotification(1).getChannelId());
    }
}
