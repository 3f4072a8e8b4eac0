/*
 * Checks that settings reachable under several names on AppConfig, Prefs and UserSession share one
 * store in the application context. A value written under one name must read back under the
 * others, and UserSession.clear resets them. The four password transforms must give identical
 * text.
 */
package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Shared settings rules the screens rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tokenWrittenUnderOneNameIsReadUnderItsAliases() {
        // The token is written once under TOKEN, and the four reads fail if any alias keeps its
        // own storage.
        AppConfig.TOKEN.set("t-1", context);
        assertEquals("t-1", AppConfig.userToken.get(context));
        assertEquals("t-1", AppConfig.USER_TOKEN.get(context));
        assertEquals("t-1", Prefs.tokenPref.get(context));
        assertEquals("t-1", AppConfig.session.getToken(context));

        UserSession.clear(context);
        assertEquals("", AppConfig.token.get(context));
    }

    @Test
    public void serverRotationReadsTheLinesTheHomeScreenSaved() {
        Set<String> lines = new HashSet<>(Arrays.asList("http://a.test", "http://b.test"));
        // A HashSet compares by content, so the saved lines match SERVER_LIST in any order.
        AppConfig.apiLineUrls.set(lines, context);
        AppConfig.apiLineUrl.set("http://a.test", context);
        assertEquals(lines, AppConfig.SERVER_LIST.get(context));
        assertEquals("http://a.test", AppConfig.CURRENT_SERVER.get(context));
    }

    @Test
    public void trialFlagIsOneSetting() {
        AppConfig.FREE_TRIAL.set(true, context);
        assertTrue(AppConfig.trialMode.get(context));
        // Restriction follows the same trial flag, with no separate setting to write.
        assertTrue(AppConfig.restriction.isRestricted(context));
        UserSession.clear(context);
        // After clear, the guest flag reads false.
        assertFalse(AppConfig.IS_GUEST.get(context));
    }

    @Test
    public void everyPasswordTransformGivesTheSameText() {
        // Every transform must turn the same input into this one fixed text.
        String expected = "e10adc3949ba59abbe56e057f20f883e";
        assertEquals(expected, TextParseUtils.encode("123456"));
        assertEquals(expected, TextParseUtils.encrypt("123456"));
        assertEquals(expected, TextParseUtils.encryptPassword("123456"));
        assertEquals(expected, Utils.encrypt("123456"));
    }
}
