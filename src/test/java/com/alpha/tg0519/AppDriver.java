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
        // The home tab asks for the location once; a person would have answered that before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        server = new StandInServer().start();
        AppConfig.CURRENT_SERVER.put(server.url(), RuntimeEnvironment.getApplication());
        ApiClient.getInstance().setBaseUrl(null);
    }

    @Override
    protected void after() {
        server.stop();
        // The chat client leaves with this test's user; the next test's login connects anew.
        com.obrovan.test.ChatManager.getInstance().disconnect();
        // Screens of this test stay registered on the bus; the next test starts with a bus of its own.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The file provider keeps the folders of this test's files; the next test's files lie in folders of their own.
            java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Waits, when needed, until the stand-in's one-minute lottery has at least the given seconds left in its
     * period (its periods follow the clock), so that a test's bet doesn't meet the period's close.
     */
    public static void awaitOpenPeriod(int seconds) throws InterruptedException {
        long left = 60_000 - System.currentTimeMillis() % 60_000;
        if (left < seconds * 1000L) {
            Thread.sleep(left + 1_000);
        }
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

    /** Registers an account with a bound phone (for the SMS login step and the password reset). */
    public void register(String userCode, String password, String phone) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        RegisterRequest account = new RegisterRequest();
        account.setUserCode(userCode);
        account.setPassword(TextParseUtils.encode(password));
        account.setPhone(phone);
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

    /** As loginToMain, with money paid into the new account on the stand-in first (so the login reports it). */
    public Activity loginToMain(String userCode, String password, String deposit) throws Exception {
        register(userCode, password);
        String login = server.answer("/x/api/v2/user/login", h -> null, "{\"userCode\":\"" + userCode
                + "\",\"password\":\"" + TextParseUtils.encode(password) + "\"}", server.url());
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        server.setAutoApproveRecharge(true);
        server.answer("/x/api/v2/user/recharge", h -> "token".equals(h) ? token : null,
                "{\"totalFee\":\"" + deposit + "\",\"rechargeType\":\"bank\"}", server.url());
        LoginTokenActivity form = (LoginTokenActivity) StartApp.startLauncher();
        ((EditText) form.findViewById(R.id.edit_login_username)).setText(userCode);
        ((EditText) form.findViewById(R.id.edit_login_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return follow(form);
    }

    /** The first view under root (depth first) whose text starts with the given text, or null. */
    public static android.widget.TextView findText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(text)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the screen out as drawing would; returns the view (not an input) whose text contains the text, or null. */
    public static android.widget.TextView shown(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text);
    }

    public static android.widget.TextView shown(android.view.View root, String text) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return containing(root, text);
    }

    /** Taps the text shown on the screen: the click goes to the nearest view holding it that takes clicks. */
    public static void tap(Activity screen, String text) {
        android.view.View view = shown(screen, text);
        if (view == null) throw new AssertionError("\"" + text + "\" is not shown on " + screen.getClass().getSimpleName());
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.TextView containing(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && !(view instanceof EditText)
                && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = containing(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls a list to a row, lets it lay out, and taps the row. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
