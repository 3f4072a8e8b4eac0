package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.standin.StandInServer;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.alpha.tg0519.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashSet;
import java.util.Set;

/** Line failover: after quick repeated failures on a dead line, requests move to the next known line, and the home line bar names it. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestObserverTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void repeatedFailuresMoveToTheNextLine() throws Exception {
        app.register("line01", "pass123");
        android.content.Context context = RuntimeEnvironment.getApplication();
        String dead = "http://127.0.0.1:9";
        Set<String> lines = new LinkedHashSet<>();
        lines.add(dead);
        lines.add(app.server.url());
        AppConfig.SERVER_LIST.set(lines, context);
        AppConfig.CURRENT_SERVER.put(dead, context);
        ApiClient.getInstance().setBaseUrl(null);
        BaseRequestObserver.resetServerIndex();

        Activity login = StartApp.startLauncher();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("line01");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("pass123");
        // Each try fails on the dead line; the third quick failure at the latest moves to the next line.
        for (int i = 0; i < 3 && dead.equals(AppConfig.CURRENT_SERVER.get(context)); i++) {
            login.findViewById(R.id.btn_login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", AppConfig.userCode.get(context));
            Thread.sleep(1100);
        }
        assertEquals(app.server.url(), AppConfig.CURRENT_SERVER.get(context));
        assertEquals(context.getString(AppStrings.server_switched), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("line01", AppConfig.userCode.get(context));
    }

    /** A failover while the home page is open: its line bar then names the line in use. */
    @Test
    public void homeLineBarFollowsTheFailover() throws Exception {
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        StandInServer second = new StandInServer().start();
        try {
            app.server.addApiLine("second", second.url());
            MainTabActivity main = (MainTabActivity) app.loginToMain("fail01", "pass123");
            TextView line = main.findViewById(R.id.tv_home_line);
            assertEquals("stand-in", line.getText().toString());
            BaseRequestObserver.resetServerIndex();
            app.server.stop();
            // Each tap on the balance asks the dead line again.
            for (int i = 0; i < 3 && !second.url().equals(AppConfig.CURRENT_SERVER.get(main)); i++) {
                main.findViewById(R.id.ll_home_balance).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(1100);
            }
            assertEquals(second.url(), AppConfig.CURRENT_SERVER.get(main));
            assertEquals("second", line.getText().toString());
        } finally {
            second.stop();
        }
    }
}
