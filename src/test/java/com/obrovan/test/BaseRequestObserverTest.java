package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.BridgeWebViewActivity;
import com.alpha.origin.entity.homepage.AdDetailItem;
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

/**
 * Line failover: after quick repeated failures on a dead line, requests move to the next known line, and the home line
 * bar names it; the redirect and ad codes open their pages.
 */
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

    /**
     * J76: a screen whose request meets 303 opens the redirect page on the platform's page; one that meets -54088 opens
     * the ad's page; each page is named in its bar.
     */
    @Test
    public void redirectAndAdCodesOpenTheirPages() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("move01", "pass123");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);

        app.server.redirectOnce("app/getLatestVersion", "Moved", "This platform has moved.");
        settings.findViewById(R.id.check_version_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity redirect = AppDriver.follow(settings);
        assertEquals(BridgeWebViewActivity.class, redirect.getClass());
        assertEquals("This platform has moved.", redirect.getIntent().getStringExtra("remark"));
        String page = shadowOf((WebView) redirect.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(app.server.url() + "/page/"));
        // its bar names the page, by the page's own title once loaded
        WebView redirectView = redirect.findViewById(R.id.web_view);
        shadowOf(redirectView).getWebChromeClient().onReceivedTitle(redirectView, "Moved");
        assertEquals("Moved", ((AppCompatActivity) redirect).getSupportActionBar().getTitle().toString());

        app.server.advertiseOnce("app/getLatestVersion", "Weekend offer", "Double points on Fast 3.");
        settings.findViewById(R.id.check_version_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity ad = AppDriver.follow(settings);
        assertEquals(BridgeWebViewActivity.class, ad.getClass());
        assertEquals("Weekend offer", ((AdDetailItem) ad.getIntent().getParcelableExtra("data")).getTitle());
        assertEquals("Weekend offer", ((AppCompatActivity) ad).getSupportActionBar().getTitle().toString());
        String adPage = shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(adPage, adPage.startsWith(app.server.url() + "/page/") && !adPage.equals(page));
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
