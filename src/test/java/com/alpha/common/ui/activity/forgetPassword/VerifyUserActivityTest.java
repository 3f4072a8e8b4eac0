/*
 * Resets a registered account's password through the forgot-password flow, then shows on the
 * server that the old password is refused and the new one logs in. The steps run in a fixed order.
 * The account and its phone's last four digits open the retrieve dialog. An SMS code must be sent
 * before it can be read back from the server. The launcher's login screen, kept from the start, is
 * reused for both login attempts.
 */
package com.alpha.common.ui.activity.forgetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: the account and its phone's last four digits, then an SMS code and a new password; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyUserActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Takes a root view because the second form lives in a dialog's own window, not the
     * activity's.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void resetBySmsThenLogInWithTheNewPassword() throws Exception {
        app.register("forget01", "oldpass1", "13711112222");
        Activity login = StartApp.startLauncher();
        login.findViewById(R.id.text_login_forget_pwd).performClick();
        FragmentActivity verify = (FragmentActivity) AppDriver.follow(login);
        assertEquals(VerifyUserActivity.class, verify.getClass());

        type(verify.getWindow().getDecorView(), R.id.phone_edit_text, "forget01");
        // 2222 is the last four digits of the phone 13711112222 registered above.
        type(verify.getWindow().getDecorView(), R.id.code_edit_text, "2222");
        verify.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The second step is the dialog fragment tagged tg_retrieve_password; its fields sit in
        // that dialog's window.
        DialogFragment dialog = (DialogFragment) verify.getSupportFragmentManager().findFragmentByTag("tg_retrieve_password");
        View form = dialog.requireDialog().getWindow().getDecorView();
        type(form, R.id.phone_edit, "13711112222");
        // Sending makes the server issue a code for this phone. smsCode reads it back, so the send
        // must come before the code is typed.
        form.findViewById(R.id.send_code_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.code_edit, app.server.smsCode("13711112222"));
        type(form, R.id.password_edit, "newpass1");
        type(form, R.id.confirm_password_edit, "newpass1");
        form.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful submit finishes the verify screen, leaving the login screen from the start.
        assertTrue(verify.isFinishing());

        type(login.getWindow().getDecorView(), R.id.edit_login_username, "forget01");
        type(login.getWindow().getDecorView(), R.id.edit_login_password, "oldpass1");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        // More than a second passes before the second login tap.
        Thread.sleep(1100);
        type(login.getWindow().getDecorView(), R.id.edit_login_password, "newpass1");
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the new password logs in, AppConfig.userCode holds the account.
        assertEquals("forget01", AppConfig.userCode.get(login));
    }
}
