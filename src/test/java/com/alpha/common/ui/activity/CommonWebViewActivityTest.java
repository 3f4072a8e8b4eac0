package com.alpha.common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;
import com.obrovan.test.SystemSettingsIntents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A home banner opens its page, served by the stand-in, in the app's web view under the banner's title; a page the server names opens under its site URL. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** The first view under root that has a click listener and the given description. */
    private static View tappable(View root, String description) {
        if (description.contentEquals(String.valueOf(root.getContentDescription())) && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        app.server.addBanner("Weekend bonus", "Deposit on Saturday");
        MainTabActivity main = (MainTabActivity) app.loginToMain("web01", "pass123");
        String page = app.server.url() + "/page/0";
        tappable(main.findViewById(R.id.layout_homepage_main), page).performClick();

        Activity web = AppDriver.follow(main);
        assertEquals(CommonWebViewActivity.class, web.getClass());
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals("Weekend bonus", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A page the server names by its path (code 303) opens under the site URL of the system config. */
    @Test
    public void serverPageOpensUnderTheSiteUrl() throws Exception {
        app.server.addBanner("Weekend bonus", "Deposit on Saturday");
        MainTabActivity main = (MainTabActivity) app.loginToMain("web02", "pass123");
        Bundle redirect = new Bundle();
        redirect.putString("url", "page/0");
        SystemSettingsIntents.openRedirect(main, redirect);
        Activity page = AppDriver.follow(main);
        assertEquals(BridgeWebViewActivity.class, page.getClass());
        assertEquals(app.server.url() + "/page/0", shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView findWebView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
