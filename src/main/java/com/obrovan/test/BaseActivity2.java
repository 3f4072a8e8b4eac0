/*
 * Base activity that wraps its context with CountryCodeUtils before attach, picks a theme before
 * onCreate, reports pause and resume to MobclickAgent, and offers launch helpers that play a slide
 * transition after starting the target. installApk installs at once below Android O or when
 * unknown-source installs are allowed. Otherwise it shows a non-cancelable dialog on the top
 * activity that opens the system settings page for this package. onActivityResult then retries
 * with the path from AppInstallUtils.getApkPath once the permission has been granted.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alpha.tg0519.R;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity2 extends AppCompatActivity {
    /**
     * Request code for the unknown-sources settings page; onActivityResult reacts to this value
     * only and then retries the install.
     */
    private final int unknownSourceRequestCode = 0x888;

    private void applyStatusBar() {
        ThemeSaver.apply(this);
    }

    /**
     * Null or empty paths return silently. The dialog path neither installs nor keeps apkPath, so
     * the later retry takes its path from AppInstallUtils.getApkPath.
     */
    protected void installApk(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) return;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppInstallUtils.install(BaseActivity2.this, apkPath);
            } else {
                // The dialog is attached to the activity ActivityHolder reports as top; when that
                // is null, nothing is shown and this install request ends here.
                Activity activity = ActivityHolder.getInstance().getTopActivity();
                if (activity != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle(R.string.install_permission);
                    dialog.setMessage(R.string.install_permission_request);
                    dialog.setPositiveButton(R.string.confirm, (d, which) -> onInstallPermissionConfirm(activity, d, which));
                    // Not cancelable, so the confirm button, which leads to settings, is the only
                    // way out.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } else {
            AppInstallUtils.install(BaseActivity2.this, apkPath);
        }
    }

    private void onInstallPermissionConfirm(Activity activity, DialogInterface d, int which) {
        d.dismiss();
        openInstallPermissionSettings(activity);
    }

    private void openInstallPermissionSettings(Activity activity) {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Started from the top activity, so the result goes to that activity's onActivityResult;
        // the retry below runs when that activity is a BaseActivity2.
        activity.startActivityForResult(intent, unknownSourceRequestCode);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is what becomes this activity's base context, since it is passed to
        // super.attachBaseContext.
        Context context = CountryCodeUtils.wrap(newBase);
        super.attachBaseContext(context);
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityClassWithTransition(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    // Activity跳转公用方法
    public void startActivityWithBundle(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Delegating gives bundle launches the same slide transition as startActivityWithIntent.
        startActivityWithIntent(intent);
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityForResultWithTransition(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityForResultWithBundle(Class<? extends Activity> clazz, int requestCode, Bundle data) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public void startActivityWithIntent(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * Relaunches this screen with its own Intent. Without a transition, animations are cleared
     * both before and after finish() and the Intent gets FLAG_ACTIVITY_NO_ANIMATION, so neither
     * the closing nor the new instance animates.
     */
    public void restartActivity(boolean useTransition) {
        Intent intent = getIntent();
        if (!useTransition) {
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        finish();
        if (!useTransition) {
            overridePendingTransition(0, 0);
        }
        // The new instance receives the same Intent, including its extras and any flag added
        // above.
        startActivity(intent);
    }


    /** Redraws this screen (e.g. after the language changed). */
    public void refresh(boolean useTransition) {
        restartActivity(useTransition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == unknownSourceRequestCode) {
            // Checks again because the user can come back from settings without granting the
            // permission; below O no check is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                installApk(AppInstallUtils.getApkPath(this));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setTheme comes before super.onCreate so the theme is in place when views inflate; status
        // bar styling runs only for the other theme.
        if (AppInstallUtils.useVersionXTheme(this)) {
            setTheme(R.style.VersionXTheme);
        } else {
            applyStatusBar();
        }

        CountryCodeUtils.wrap(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟计数统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟计数统计
    }
}
