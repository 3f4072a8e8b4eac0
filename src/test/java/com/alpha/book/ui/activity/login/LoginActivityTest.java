/*
 * Covers LoginActivity reached as a visitor: back skips the launcher's form, and the home tab's
 * login button opens LoginActivity. The first test submits an empty, a wrong and a right password.
 * It then checks that the home tab shows the server's balance in place of the login button. The
 * second test turns on a captcha in the server's system config and checks that login stays blocked
 * until the captcha dialog is passed. The main field keeps the home screen from openFromHome for
 * the asserts that read it after login closes.
 */
package com.alpha.book.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity, opened by the home tab's login button for a visitor who skipped the launcher's form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public AppDriver app = new AppDriver();
    /**
     * Set by openFromHome so a test can inspect the home screen after the login screen has
     * finished.
     */
    private MainTabActivity main;

    /** Launcher, back (skip login), home tab's login button. */
    private Activity openFromHome() throws Exception {
        Activity launcher = StartApp.startLauncher();
        // Back on the launcher skips its login form and starts the main screen, which follow picks
        // up as the next started activity.
        launcher.onBackPressed();
        main = (MainTabActivity) AppDriver.follow(launcher);
        main.findViewById(R.id.btn_home_login).performClick();
        Activity login = AppDriver.follow(main);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /**
     * Fills both fields, taps login and runs the main looper so the server's answer and any toast
     * land before the caller asserts.
     */
    private void submit(Activity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without this wait a second submit within the same second would be dropped, and the next
        // asserts would see the previous attempt's result.
        Thread.sleep(1100); // one tap per second passes
    }

    @Test
    public void loginFromHomeShowsTheBalanceThere() throws Exception {
        app.register("member01", "pass123");
        Activity login = openFromHome();

        // An empty password is stopped on the screen itself: no toast appears and the screen stays
        // open.
        submit(login, "member01", "");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        submit(login, "member01", "wrong");
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Only the right password finishes the login screen and hands back to the home tab kept in
        // main.
        submit(login, "member01", "pass123");
        assertTrue(login.isFinishing());
        View balance = main.findViewById(R.id.ll_home_balance);
        assertTrue(balance.isShown());
        assertEquals(View.GONE, main.findViewById(R.id.btn_home_login).getVisibility());
        String shown = ((TextView) main.findViewById(R.id.tv_home_balance)).getText().toString();
        // The shown balance must end with the server's balance at two decimals, so 100 becomes
        // "100.00"; setScale(2) without a rounding mode throws if the balance has more than two
        // nonzero decimals.
        assertTrue(shown, shown.endsWith(app.server.balance("member01").setScale(2).toPlainString()));
    }

    @Test
    public void captchaFromTheSystemConfigMustPassFirst() throws Exception {
        // The captcha config has to be in place before the login screen opens, which then shows
        // the captcha row checked just below.
        app.server.setConfig("YI_DUN_VAILD_CONFIG",
                "{\"productNumber\":\"p1\",\"loginFilter\":{\"captchaId\":\"c1\",\"captchaFlag\":true,\"antiCheatFlag\":false}}");
        app.register("member02", "pass123");
        Activity login = openFromHome();
        View captchaRow = login.findViewById(R.id.layout_login_captcha);
        assertEquals(View.VISIBLE, captchaRow.getVisibility());

        // With the captcha not yet passed, even the right password leaves the screen open.
        submit(login, "member02", "pass123");
        assertFalse(login.isFinishing());

        login.findViewById(R.id.v_login_captcha_code).performClick();
        // The captcha view opens an AlertDialog; pressing its positive button is the step after
        // which the description shows the captcha_success string.
        AlertDialog puzzle = (AlertDialog) ShadowDialog.getLatestDialog();
        puzzle.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.captcha_success),
                ((TextView) login.findViewById(R.id.tv_login_captcha_description)).getText().toString());
        submit(login, "member02", "pass123");
        assertTrue(login.isFinishing());
    }
}
