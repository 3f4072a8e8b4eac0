/*
 * Builds or starts the intents for the login, register and home screens, device settings and web
 * pages. When a plain Context could start the activity, the code adds FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when startActivity is called outside an Activity.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.BridgeWebViewActivity;
import com.alpha.origin.entity.homepage.AdDetailItem;

/** Intents for the screens other screens send the user to: login, register, homes, settings, pages. */
public final class SystemSettingsIntents {

    private SystemSettingsIntents() {
    }

    public static Intent loginIntent(Context context) {
        return new Intent(context, LoginTokenActivity.class);
    }

    /**
     * Same intent as loginIntent, with no flags added.
     */
    public static Intent create(Context context) {
        return loginIntent(context);
    }

    /**
     * Opens login as a new task that clears the old screens (the session was just cleared): a dialog they still
     * show can't end the session that the next login starts.
     */
    public static void openLogin(Context context) {
        Intent intent = loginIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opened for a result, so the login screen's answer comes back to this activity's
     * onActivityResult with requestCode.
     */
    public static void openLogin(Activity activity, int requestCode) {
        activity.startActivityForResult(loginIntent(activity), requestCode);
    }

    public static void openRegister(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), requestCode);
    }

    public static void openHome(Context context) {
        context.startActivity(new Intent(context, MainActivityX.class));
    }

    public static void openSimpleHome(Context context) {
        context.startActivity(new Intent(context, MainActivityV2.class));
    }

    public static void openGlobalHome(Context context) {
        // Chooses the screen at launch: MainActivityX when AppInstallUtils.isNewVersion is true,
        // otherwise MainActivityV2. By contrast, openHome always opens MainActivityX.
        context.startActivity(new Intent(context, AppInstallUtils.isNewVersion(context) ? MainActivityX.class : MainActivityV2.class));
    }

    public static Intent getSettingsIntent(Context context) {
        // The context is not used, and no flags are added; a caller that starts this intent from a
        // non-Activity context must add FLAG_ACTIVITY_NEW_TASK itself.
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /** The device's network settings. */
    public static void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Only a non-Activity context, such as the application, gets the new-task flag; an
        // Activity keeps the settings screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Code 303: the page the server names (bundle: url, code, remark). */
    public static void openRedirect(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BridgeWebViewActivity.class);
        intent.putExtras(bundle);
        // The whole bundle goes in as extras, and its "url" is also put under the web screen's
        // link key. The bundle must not be null, because getString is called on it.
        intent.putExtra(BridgeWebViewActivity.linkKey, bundle.getString("url"));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Code -54088: the advertised page (bundle: data = AdDetailItem). */
    public static void openAdDetail(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BridgeWebViewActivity.class);
        intent.putExtras(bundle);
        // If "data" is missing, no link or title is added, and the web screen gets only what the
        // bundle already held.
        AdDetailItem item = bundle.getParcelable("data");
        if (item != null) {
            intent.putExtra(BridgeWebViewActivity.linkKey, item.getUrl());
            intent.putExtra("title", item.getTitle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
