/*
 * Sets the login banner setting to a PNG URL on the test server, logs in, then logs out through
 * settings and the confirm dialog. It then waits on the login screen until Glide has put a decoded
 * bitmap in the banner. Native graphics mode makes Robolectric decode real pixels, so a positive
 * width shows the image was actually loaded.
 */
package com.obrovan.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J74: the login screen's banner, a picture URL on the stand-in set in the system settings, loads through Glide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void loginBannerLoadsFromTheStandIn() throws Exception {
        // The picture's URL is built from the server's own address, so Glide has to fetch it from
        // that server.
        app.server.setConfig("REGIST_LOGIN_HEAD_IMG", app.server.url() + "/upload/banner.png");
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        main.selectTab(MainTabActivity.TAB_MINE);
        main.findViewById(R.id.tv_mine_setting).performClick();
        Activity settings = AppDriver.follow(main);
        settings.findViewById(R.id.logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginTokenActivity login = (LoginTokenActivity) AppDriver.follow(settings);

        ImageView banner = login.findViewById(R.id.iv_play);
        Drawable shown = banner.getDrawable();
        // Polls up to 250 times at 20 ms, about 5 seconds, idling the main looper so Glide's
        // callback can set the drawable. A null or non-bitmap placeholder keeps the loop going.
        for (int i = 0; i < 250 && !(shown instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = banner.getDrawable();
        }
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) shown).getBitmap().getWidth() > 0);
    }
}
