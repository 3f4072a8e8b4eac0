/*
 * Two tests of the register form, opened from the login screen. The first checks that mismatched
 * passwords and the name "player" are refused with no account created. A valid form must then
 * create the account, finish the screen and open the main screen, and the same name again gets the
 * server's refusal. The second test creates a promotion code on the agent center's add screen,
 * logs out and registers a new user with that code. It then calls the server's login and team
 * endpoints directly to confirm the new user is in user1's team. Both tests share fill and submit,
 * and submit waits out the button's once-per-second limit.
 */
package com.alpha.book.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.google.gson.JsonParser;
import com.obrovan.test.AppConfig;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.VerifyCodeGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Register from the login screen: the form's checks, the new account opens the main screen, the same name again is refused;
 * J69: a promotion code created on the agent center's add screen is on, and a new user registers with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * The register link sits on the login screen; follow returns the activity it started.
     */
    private Activity openRegister(Activity login) throws Exception {
        login.findViewById(R.id.text_login_register).performClick();
        return AppDriver.follow(login);
    }

    /**
     * Every field is overwritten on each call and the agreement box ticked, so any refusal comes
     * only from the values passed in.
     */
    private void fill(Activity register, String user, String password, String confirm) {
        ((EditText) register.findViewById(R.id.edit_register_username)).setText(user);
        ((EditText) register.findViewById(R.id.edit_register_password)).setText(password);
        ((EditText) register.findViewById(R.id.edit_register_password_confirm)).setText(confirm);
        // The picture code, read off the image the way a person does.
        ((EditText) register.findViewById(R.id.edit_register_verify_code)).setText(VerifyCodeGenerator.getInstance().getCode());
        ((CheckBox) register.findViewById(R.id.checkbox_register_agreement)).setChecked(true);
    }

    /**
     * Idling lets validation toasts and server answers land before the caller asserts.
     */
    private void submit(Activity register) throws InterruptedException {
        register.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100); // the button lets one tap through per second
    }

    @Test
    public void registerThenTheSameNameIsRefused() throws Exception {
        // The stand-in's register columns: the invite code shown but optional, and none is typed.
        Activity login = StartApp.startLauncher();
        Activity register = openRegister(login);

        // Only the confirmation differs, so the mismatch toast is the expected result.
        fill(register, "player01", "abc12345", "abc12399");
        submit(register);
        assertEquals(register.getString(R.string.login_password_donot_match), ShadowToast.getTextOfLatestToast());
        // "player" is refused as a user name while "player01" is accepted later.
        fill(register, "player", "abc12345", "abc12345");
        submit(register);
        assertEquals(register.getString(R.string.login_username_donot_valid), ShadowToast.getTextOfLatestToast());
        // A null balance shows the refused name never became an account on the server.
        assertNull(app.server.balance("player"));

        fill(register, "player01", "abc12345", "abc12345");
        submit(register);
        assertTrue(register.isFinishing());
        // The new user code is stored against the login screen's context.
        assertEquals("player01", AppConfig.userCode.get(login));
        assertTrue(AppDriver.follow(login) instanceof MainTabActivity);

        // Clearing toasts keeps the next assert from passing on an earlier message.
        ShadowToast.reset();
        Activity again = openRegister(login);
        fill(again, "player01", "xyz12345", "xyz12345");
        submit(again);
        assertEquals("This account already exists", ShadowToast.getTextOfLatestToast());
        // The first account still exists after the refused second register.
        assertNotNull(app.server.balance("player01"));
    }

    @Test
    public void j69_aCodeCreatedOnTheAddScreenIsOnAndANewUserRegistersWithIt() throws Exception {
        // The register form shows the invite code field without requiring it, so the code made
        // below can be typed into it.
        app.server.setConfig("REGISTER_COLUMN", "{\"expandCode\":{\"show\":true,\"need\":false}}");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_agent_extension).performClick();
        Activity codes = AppDriver.follow(main);
        codes.findViewById(R.id.add_button).performClick();
        Activity add = AppDriver.follow(codes);
        // A new promotion code starts switched on.
        assertTrue(((CompoundButton) add.findViewById(R.id.status_switch)).isChecked());
        ((TextView) add.findViewById(R.id.code_input)).setText("ab123");
        add.findViewById(R.id.submit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_created_copy).performClick();

        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the settings screen starts the login screen, and register is opened from
        // there.
        Activity register = openRegister(AppDriver.follow(settings));
        fill(register, "player02", "abc12345", "abc12345");
        ((EditText) register.findViewById(R.id.edit_register_recommender)).setText("ab123");
        submit(register);
        assertTrue(register.isFinishing());

        // the stand-in counts the new user in user1's team
        String login = app.server.answer("/x/api/v2/user/login", h -> null, "{\"userCode\":\"user1\",\"password\":\""
                + TextParseUtils.encode("secret1") + "\"}", app.server.url());
        // The login endpoint is called directly with user1's encoded password, and data.token from
        // its reply is kept for the team request.
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The header lambda returns the token for the "token" header name only and null for any
        // other.
        String team = app.server.answer("/x/api/v2/agent/listTeamSubusers", h -> "token".equals(h) ? token : null, "{}", app.server.url());
        assertTrue(team, team.contains("\"userCode\":\"player02\""));
    }
}
