/*
 * Tests LoginTokenActivity against a StandInServer started for each test, without the AppDriver
 * rule. setUp makes RxJava's io and main-thread schedulers run work inline and saves the server
 * URL in the app config. It also registers player1 through the API client before any test runs.
 * tearDown stops the server and resets both Rx hooks. The test submits a wrong and then a right
 * password, then checks the toast, the next started activity and the stored user code.
 */
package com.alpha.book.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.standin.StandInServer;
import com.alpha.tg0519.R;
import com.obrovan.test.ApiClient;
import com.obrovan.test.AppConfig;
import com.obrovan.test.RegisterRequest;
import com.obrovan.test.RequestParams;
import com.obrovan.test.TextParseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** From the login screen, against the stand-in server: a wrong password shows the server's message, the right one opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Created fresh in each setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // With trampoline on both hooks, requests and their callbacks run on the calling thread,
        // so each network round trip has finished when the calling code continues.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StandInServer().start();
        Context context = RuntimeEnvironment.getApplication();
        // The server's URL is saved to the app config for this context before the client is used
        // below.
        AppConfig.CURRENT_SERVER.put(server.url(), context);
        ApiClient.getInstance().setBaseUrl(null);
        RegisterRequest account = new RegisterRequest();
        account.setUserCode("player1");
        // The register call carries the encoded password, while the test later types the plain
        // "secret1" into the login form.
        account.setPassword(TextParseUtils.encode("secret1"));
        // blockingFirst waits for the first reply, so the account exists before the test starts; a
        // code of 0 is taken as success.
        assertEquals(0, ApiClient.getInstance().getService()
                .register(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), account)
                .blockingFirst().getCode());
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting removes the trampoline handlers so later tests get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Always logs in as "player1" with the given password, taps login and idles the main looper so
     * posted work such as the toast runs.
     */
    private void submit(LoginTokenActivity activity, String password) {
        ((EditText) activity.findViewById(R.id.edit_login_username)).setText("player1");
        ((EditText) activity.findViewById(R.id.edit_login_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndTheRightOneOpensMain() throws Exception {
        LoginTokenActivity activity = Robolectric.buildActivity(LoginTokenActivity.class).setup().get();
        submit(activity, "nope");
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        // The login button lets one click through per second.
        Thread.sleep(1100);
        submit(activity, "secret1");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        String screen = next.getComponent().getClassName();
        // Either main screen class is accepted, since which one opens is not fixed by this test.
        assertTrue(screen, screen.equals(MainActivityX.class.getName()) || screen.equals(MainActivityV2.class.getName()));
        // After a successful login the user code is stored in AppConfig for this context.
        assertEquals("player1", AppConfig.userCode.get(activity));
    }
}
