/*
 * Runs ApiClient requests against a fresh StandInServer for each test. The server's URL is saved
 * as CURRENT_SERVER and the client's base URL is cleared, so the client takes its address from
 * that setting. The observer writes data and messages into a shared buffer. The test seeds a stale
 * token and asks for user info. It then checks that the session is cleared, that a dialog with the
 * confirm button shows, and that confirming starts LoginTokenActivity as a new task that clears
 * the old screens.
 */
package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.standin.StandInServer;
import com.alpha.tg0519.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import io.reactivex.rxjava3.disposables.Disposable;

/** The envelope rules the jobs rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkEnvelopeTest {

    private StandInServer server;
    private Activity activity;
    private final StringBuilder messages = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.CURRENT_SERVER.put(server.url(), activity);
        ApiClient.getInstance().setBaseUrl(null);
        // Resets the server index kept by BaseRequestObserver, so a server chosen during an
        // earlier test does not carry over.
        BaseRequestObserver.resetServerIndex();
    }

    @After
    public void tearDown() {
        server.stop();
        // The rotation test sets the client's server; later tests go by the setting again.
        ApiClient.getInstance().setBaseUrl(null);
    }

    private <T> BaseRequestObserver<T> observer() {
        // The overrides append "data;" or "msg:<text>;" to messages, so a test can read what a
        // request produced and in what order.
        return new BaseRequestObserver<T>(activity, false, false) {
            @Override
            public void onData(T data) {
                messages.append("data;");
            }

            @Override
            public void onRequestFinished() {
            }

            @Override
            public void onSubscribed(Disposable disposable) {
            }

            @Override
            public void showMessage(String msg) {
                messages.append("msg:").append(msg).append(';');
            }
        };
    }

    private void queryBalance() {
        // The root path comes from the app's string resources, and the parameters from
        // RequestParams.base for this activity.
        ApiClient.getInstance().getApi()
                .getUserInfo(activity.getString(R.string.root_path), RequestParams.base(activity))
                .subscribe(observer());
    }

    private static Button findButton(View view, String text) {
        // Depth-first search for a Button whose text equals the given text exactly; returns the
        // first match in child order, or null.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void expiredSessionIsClearedAndLoginAsked() {
        AppConfig.TOKEN.set("stale-token", activity);
        AppConfig.USER_ID.set("42", activity);
        queryBalance();
        // Either null or an empty token counts as cleared.
        assertTrue(AppConfig.TOKEN.get(activity) == null || AppConfig.TOKEN.get(activity).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        Button confirm = findButton(dialog.getWindow().getDecorView(), activity.getString(AppStrings.confirm));
        assertNotNull(confirm);
        confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginTokenActivity.class.getName(), next.getComponent().getClassName());
        // J76: login comes as a new task that clears the old screens: no expiry dialog left on them can end the next session
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masks the intent's flags so only these two are compared; any other flags on the intent
        // do not matter.
        assertEquals(task, next.getFlags() & task);
    }

}
