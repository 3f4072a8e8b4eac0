package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.DigitalChargeActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The main screen's deposit tab: pay types of the currency, a channel's page, the order credited and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the whole list of pay types on screen
public class ChargeFragmentTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** Clicks the nearest clickable view holding this text (a list row, a header). */
    public static void tapText(View root, String text) {
        tap(find(root, text), text);
    }

    /** Taps a text in a drawer (the drawer slides open only when drawn, which the tests don't do). */
    public static void tapTextInDrawer(View drawer, String text) {
        tap(findIn(drawer, text, false), text);
    }

    private static void tap(View view, String text) {
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the list's animations end
    }

    /** The refresh button takes one tap a second. */
    public static void tapRefresh(View root) throws InterruptedException {
        Thread.sleep(1100);
        root.findViewById(R.id.refresh_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        return findIn(view, text, true);
    }

    static View findIn(View view, String text, boolean shownOnly) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shownOnly || view.isShown())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the start: logs in, opens the deposit tab and loads its pay types. */
    public static MainTabActivity openDepositTab(AppDriver app) throws Exception {
        app.server.setConfig("messageChatRoomId", ""); // the home opens no chat room: the taps below start all that starts
        MainTabActivity main = (MainTabActivity) app.loginToMain("user1", "secret1");
        showDepositPage(main);
        dropPermissionRequest(main);
        return main;
    }

    /** Taps the deposit tab. */
    public static void showDepositPage(MainTabActivity main) throws InterruptedException {
        main.findViewById(R.id.tab_charge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // answers arrive in place here, before the page's list exists: the person's refresh tap loads it
        tapRefresh(main.getPage(MainTabActivity.TAB_CHARGE).requireView());
    }

    /** The home page asks for location once the main screen opens; the tests don't answer it. */
    public static void dropPermissionRequest(Activity main) {
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
        }
    }

    /** Expands a pay type and taps its channel (the stand-in's channel of each pay type); returns the screen it opens. */
    public static Activity openChannel(MainTabActivity main, String payType) throws Exception {
        return openChannel(main, payType, Map.of("Bank transfer", "Stand-in bank", "QR transfer", "QR code",
                "Digital currency", "USDT", "Online payment", "Online").get(payType));
    }

    /** A bank channel's row shows its bank's name, the others their channel's. */
    public static Activity openChannel(MainTabActivity main, String payType, String channel) throws Exception {
        View root = main.getPage(MainTabActivity.TAB_CHARGE).requireView();
        tapText(root, payType);
        tapText(root, channel);
        tapText(root, payType); // folds the pay type again
        return AppDriver.follow(main);
    }

    /** Opens a channel's deposit page, types the amount and pays; returns the screen it leads to (or null). */
    public static Activity pay(AppDriver app, String payType, String amount) throws Exception {
        MainTabActivity main = openDepositTab(app);
        Activity charge = openChannel(main, payType);
        ((EditText) charge.findViewById(R.id.amount_input)).setText(amount);
        charge.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(charge).peekNextStartedActivity() == null ? charge : AppDriver.follow(charge);
    }

    /** From the deposit tab: an offline (QR) or bank-transfer deposit with the remitter's name; returns the success page. */
    public static Activity deposit(MainTabActivity main, String payType, String amount) throws Exception {
        Activity charge = openChannel(main, payType);
        ((EditText) charge.findViewById(R.id.amount_input)).setText(amount);
        charge.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity form = AppDriver.follow(charge);
        ((EditText) form.findViewById(R.id.recharge_username_edit)).setText("Li Lei");
        form.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return AppDriver.follow(form);
    }

    @Test
    public void payTypesOfTheCurrencyRouteToTheirDepositScreens() throws Exception {
        MainTabActivity main = openDepositTab(app);
        ChargeFragment page = (ChargeFragment) main.getPage(MainTabActivity.TAB_CHARGE);
        assertEquals(4, page.getItemCount());
        assertTrue(openChannel(main, "Bank transfer") instanceof ChargeActivity);
        assertTrue(openChannel(main, "Digital currency") instanceof DigitalChargeActivity);
    }
}
