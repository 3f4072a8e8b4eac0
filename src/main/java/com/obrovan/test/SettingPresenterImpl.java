/*
 * Drives the settings screen. onResume shows whether a token is stored, logout and checkVersion
 * call the API on an IO thread and answer on the main thread, requestRegion names the device
 * country locally, and clearCache empties the cache directory. Each call into the view first
 * checks that the view is still there.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SettingPresenterImpl extends BasePresenterImpl<SettingView> implements SettingPresenter {
    public SettingPresenterImpl(Context context, @NonNull SettingView view) {
        super(context, view);
    }

    @Override
    public void onResume() {
        // The logout button looks active only while a session is stored.
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(AppConfig.USER_TOKEN.get(context))) {
            view.showLogoutInactive();
        } else {
            view.showLogoutActive();
        }
    }

    /**
     * Tells the server, then clears the session whatever it answers, and opens the login screen.
     */
    @Override
    public void logout() {
        ApiClient.getInstance().getService()
                .logout(context.getString(StringRes.root_path), RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<BaseResponse>(context, disposables, 0) {
                    @Override
                    public void onData(BaseResponse data) {
                    }

                    // The session ends from the finish callback and, separately, from onError, so
                    // a failed logout request still signs the user out.
                    @Override
                    public void onRequestFinished() {
                        endSession();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class's error handling runs before the session is ended.
                        super.onError(e);
                        endSession();
                    }
                });
    }

    /**
     * The stored session is cleared first, then the login screen opens, and the settings page
     * closes last if it still has a view.
     */
    private void endSession() {
        UserSession.clear(context);
        SystemSettingsIntents.openLogin(context);
        if (view != null) {
            view.closePage();
        }
    }

    @Override
    public void checkVersion() {
        VersionRequest request = new VersionRequest();
        request.setPackName(context.getPackageName());
        ApiClient.getInstance().getService()
                .getAppVersion(context.getString(StringRes.root_path), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<VersionInfo>(context, disposables, StringRes.network_error) {
                    @Override
                    public void onData(VersionInfo data) {
                        // Only a non-null reply reaches the view. Failures go to the observer,
                        // which was given network_error.
                        if (view != null && data != null) {
                            view.onVersionInfo(data);
                        }
                    }
                });
    }

    /** Names the device's country in the app's language when the server gives no region. */
    @Override
    public void requestRegion() {
        // For example, country code "DE" with an English UI locale shows "Germany"; an empty code
        // shows nothing.
        String country = CountryCodeUtils.getCountryCode(context);
        if (view != null && !TextUtils.isEmpty(country)) {
            Locale shown = context.getResources().getConfiguration().locale;
            view.showRegionName(new Locale("", country).getDisplayCountry(shown));
        }
    }

    /** Deletes everything under the cache directory, then has the size shown again. */
    @Override
    public void clearCache() {
        File dir = CacheDirUtils.getCacheDir(context);
        // With no cache directory nothing is deleted, but the size is still refreshed.
        if (dir != null) {
            deleteContents(dir);
        }
        if (view != null) {
            view.refreshCacheSize();
        }
    }

    /**
     * Works depth first: a directory is emptied before its own delete, since File.delete fails on
     * a non-empty directory, and the top directory itself is kept. listFiles returns null for a
     * non-directory or an I/O error, which ends that branch. The result of delete is not checked,
     * so a file that cannot be removed is simply passed over.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
