/*
 * Checks, under Robolectric, that starting the app through its launcher intent opens the login
 * screen with the username, password and login fields visible. It also checks that the same start
 * leaves the push manager's preferences set.
 */
package com.alpha.tg0519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.obrovan.test.PushManagerBase;
import com.obrovan.test.VivoPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the manifest's MAIN/LAUNCHER intent opens the login form; push is started. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherOpensLoginForm() throws Exception {
        // The launcher activity is resolved from the manifest rather than named, so the class
        // check below guards the manifest entry.
        Activity activity = StartApp.startLauncher();

        assertEquals(LoginTokenActivity.class, activity.getClass());
        for (int id : new int[]{R.id.edit_login_username, R.id.edit_login_password, R.id.btn_login}) {
            View view = activity.findViewById(id);
            // isShown is true only when the view and every ancestor are visible and attached, so a
            // hidden form fails here.
            assertTrue(view != null && view.isShown());
        }
    }

    /** J75: the app's start starts push, which sets up its preferences. */
    @Test
    public void appStartSetsUpPush() throws Exception {
        StartApp.startLauncher();

        // The field is looked up on PushManagerBase, so the singleton must be an instance of that
        // type, or get throws IllegalArgumentException.
        java.lang.reflect.Field prefs = PushManagerBase.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        assertNotNull(prefs.get(VivoPushManager.getInstance()));
    }
}
