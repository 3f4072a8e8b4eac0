/*
 * Drives a login from the launcher for an account whose server side demands an SMS step, then
 * follows each started activity in turn. The account is registered with a phone and the step is
 * switched on before the launcher starts. The test checks the verify screen and the stored user
 * before and after the code. It also checks that the login ends on the main tabs.
 */
package com.alpha.common.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login that the server answers with an SMS step: the code sent to the bound phone completes it and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifyActivityTest {
    /**
     * JUnit applies this rule around each test, and its server field is what the steps below set
     * up and read back.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void smsCodeCompletesTheLogin() throws Exception {
        app.register("phone01", "pass123", "13912345678");
        app.server.setLoginSmsStep("phone01", true);
        Activity login = StartApp.startLauncher();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("phone01");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("pass123");
        login.findViewById(R.id.btn_login).performClick();
        // Idling the main looper runs the work the click posted, so the next activity has been
        // started before follow looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        Activity verify = AppDriver.follow(login);
        assertEquals(LoginVerifyActivity.class, verify.getClass());
        // The phone "13912345678" shows with its first three and last four digits kept and the
        // middle four starred.
        assertEquals("139****5678", ((TextView) verify.findViewById(R.id.phone_text)).getText().toString());
        // While the SMS step is pending, no user code is stored yet.
        assertTrue(AppConfig.userCode.get(login).isEmpty());

        verify.findViewById(R.id.send_code_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(verify.findViewById(R.id.send_code_button).isEnabled()); // counting down
        ((EditText) verify.findViewById(R.id.code_input)).setText(app.server.smsCode("13912345678"));
        verify.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(verify.isFinishing());
        // The same key that was empty before the code is now filled with the account's user code.
        assertEquals("phone01", AppConfig.userCode.get(login));
        assertTrue(AppDriver.follow(login) instanceof MainTabActivity);
    }
}
