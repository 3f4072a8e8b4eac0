package com.alpha.tg0519;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.standin.StandInServer;
import com.obrovan.test.ApiClient;
import com.obrovan.test.AppConfig;
import com.obrovan.test.RegisterRequest;
import com.obrovan.test.RequestParams;
import com.obrovan.test.TextParseUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Drives the app the way a person does, for the job tests: runs the stand-in server for one test (io and main
 * schedulers run in place, so answers arrive before the next line), registers an account on it, and goes from the
 * launcher through the login form to the main screen.
 */
public class AppDriver extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new StandInServer().start();
        AppConfig.CURRENT_SERVER.put(server.url(), RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl(null);
    }

    @Override
    protected void after() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Registers an account on the stand-in through the app's own service, with the password as the app sends it. */
    public void register(String userCode, String password) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        RegisterRequest account = new RegisterRequest();
        account.setUserCode(userCode);
        account.setPassword(TextParseUtils.encode(password));
        int code = ApiClient.getInstance().getService()
                .register(context.getString(R.string.root_path), RequestParams.buildGuestHeaders(context), account)
                .blockingFirst().getCode();
        if (code != 0) throw new AssertionError("register refused: " + code);
    }

    /** From the launcher: types the account into the login form, logs in and returns the main screen it opens. */
    public Activity loginToMain(String userCode, String password) throws Exception {
        register(userCode, password);
        LoginTokenActivity login = (LoginTokenActivity) StartApp.startLauncher();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText(userCode);
        ((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(login);
    }

    /** Starts the activity that the given one asked to start, as the system would, and returns it. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
