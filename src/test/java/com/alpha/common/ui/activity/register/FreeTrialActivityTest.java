/*
 * Two paths into the free-trial screen. The first goes from the login screen's link through a full
 * sign-up to the main screen, where the lottery hall's banker entry must refuse the account; the
 * second goes from the register screen's link and checks the trial tip. Each screen is reached by
 * tapping, then AppDriver.follow. The sign-up is checked on the app side, through the screen
 * finishing and the FREE_TRIAL flag, and on the server side, through a balance for the account.
 */
package com.alpha.common.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.lottery.LotteryActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;
import com.obrovan.test.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A trial account signed up from the login screen enters the main screen and stays a trial account: the banker entry refuses it. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void trialAccountEntersMainButStaysLimited() throws Exception {
        Activity login = StartApp.startLauncher();
        login.findViewById(R.id.text_login_free_trail).performClick();
        Activity trial = AppDriver.follow(login);
        assertEquals(FreeTrialActivity.class, trial.getClass());

        // The trial account's name comes from the server.
        String account = ((TextView) trial.findViewById(R.id.et_phone)).getText().toString();
        assertFalse(account.isEmpty());
        ((EditText) trial.findViewById(R.id.et_password)).setText("abc123");
        // With the agreement box unticked, submitting must leave the screen open; that is how the
        // test sees that nothing went through.
        trial.findViewById(R.id.btn_submit).performClick(); // agreement not ticked: nothing is sent
        assertFalse(trial.isFinishing());
        ((CheckBox) trial.findViewById(R.id.cb_agreement)).setChecked(true);
        trial.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(trial.isFinishing());
        // A non-null balance for the account on the server shows that the sign-up reached it.
        assertNotNull(app.server.balance(account));
        assertTrue(AppConfig.FREE_TRIAL.get(login));
        // Read through the login screen, the next started intent is expected to be the main tab;
        // any other screen fails this cast.
        MainTabActivity main = (MainTabActivity) AppDriver.follow(login);

        main.selectTab(MainTabActivity.TAB_DISCOVER);
        main.findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        assertEquals(LotteryActivity.class, hall.getClass());
        hall.findViewById(R.id.tv_banker).performClick();
        assertEquals(hall.getString(R.string.please_free_trial_limit), ShadowToast.getTextOfLatestToast());
        // Drains every intent still queued after the banker tap. Each must have no component, or a
        // class name without Banker. The loop ends when getNextStartedActivity returns null.
        for (android.content.Intent next; (next = shadowOf(hall).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().contains("Banker"));
        }
    }

    /** From the register screen's free-trial link: the tip tells the stand-in's trial money and currency. */
    @Test
    public void trialTipTellsTheTrialMoney() throws Exception {
        Activity login = StartApp.startLauncher();
        login.findViewById(R.id.text_login_register).performClick();
        Activity register = AppDriver.follow(login);
        register.findViewById(R.id.text_register_test_play).performClick();
        Activity trial = AppDriver.follow(register);
        assertEquals(trial.getString(R.string.dmzc_002, "2000", "CNY"),
                ((TextView) trial.findViewById(R.id.tv_trial_tip)).getText().toString());
    }
}
