/*
 * Runs the personal-center settings screen: it inflates the view binding, hands lifecycle and user
 * actions to a SettingPresenter, and takes results back through the SettingView callbacks such as
 * showRegionName, refreshCacheSize and onVersionInfo. Rows are shown or hidden from the
 * DeviceUtils2 overseas and simple-mode flags, and labels are filled from AppConfig preferences.
 * Clicks go through one onClick switch to presenter calls, dialogs or other activities, and
 * language and currency picks come back through a shared result launcher. The binding, presenter
 * and disposables must exist before any callback fires, so onCreate builds them before it starts
 * the region request or calls presenter.onCreate.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.ChooseCurrencyActivity;
import com.alpha.common.ui.activity.personalCenter.opinion.OpinionFeedbackActivity;
import com.alpha.origin.entity.homepage.Currency;
import com.obrovan.test.BoolRes;
import com.obrovan.test.BetDialog;
import com.obrovan.test.BaseActivity2;
import io.reactivex.rxjava3.disposables.Disposable;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.SettingPresenter;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.ApiService;
import com.obrovan.test.SettingView;
import com.obrovan.test.PreferenceUtils;
import com.obrovan.test.SettingBinding;
import com.obrovan.test.ApiFactory;
import com.obrovan.test.CountryCodeUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.obrovan.test.SettingPresenterImpl;
import com.obrovan.test.CacheDirUtils;
import com.obrovan.test.DefaultCurrencyRes;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.CacheCleanDialogFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.SystemSettingsIntents;
import com.obrovan.test.StringRes;
import io.reactivex.rxjava3.core.SingleObserver;
import com.obrovan.test.CurrencyChangedEvent;
import com.obrovan.test.Preference;
import com.obrovan.test.AppUtils;
import org.greenrobot.eventbus.EventBus;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.RegionInfo;
import com.obrovan.test.CurrencyUtils;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.VersionInfo;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view and as the listener for the cache-clean dialog, and it handles
 * every row click itself.
 */
public class SettingActivity extends BaseActivity2 implements SettingView, CacheCleanDialogFragment.CacheCleanListener, View.OnClickListener {
    private SettingPresenter presenter;
    /**
     * Holds the region-list subscription so that onDestroy can cancel it, which stops a late
     * response from touching the binding after the screen is gone.
     */
    private CompositeDisposable disposables;

    private ApiService apiService;

    private SettingBinding binding;


    /**
     * Registered in a field initializer so that registration happens on every creation before
     * onCreate runs. Both the language screen and the currency screen report back through
     * onLauncherResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onLauncherResult
    );


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new SettingPresenterImpl(this, this);
        // Must be created before loadRegionName subscribes, because onSubscribe adds to this
        // container straight away.
        disposables = new CompositeDisposable();
        apiService = ApiFactory.create(this);

        presenter.onCreate(savedInstanceState);

        initListener();

        // The system-settings row appears only when neither flag is set, while the language and
        // currency rows appear only in overseas mode.
        boolean isDesign = DeviceUtils2.isOverseas(this);
        boolean isDev = DeviceUtils2.isSimpleMode(this);

        ViewAnimUtils.setVisible(binding.systemSettingsLayout, !isDesign && !isDev);

        ViewAnimUtils.setVisible(binding.languageLayout, isDesign);
        ViewAnimUtils.setVisible(binding.currencyLayout, isDesign);

        if (isDesign) {
            // The region name is fetched only in overseas mode, the only mode where its row's
            // siblings (language and currency) are visible.
            loadRegionName(this);
        }

        // The pattern has no numeric fields, so the fixed locale does not change the output, which
        // is the prefix string followed directly by the version name.
        binding.versionText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.version_prefix), AppUtils.getVersionName(this)));

        // 初始化默认货币
        Preference defaultCurrency = AppConfig.CURRENCY;
        String currency;
        // A stored value equal to the default-currency resource string is shown as "CNY". Any
        // other value is converted to a currency code.
        if (defaultCurrency.get(this).equals(getString(DefaultCurrencyRes.default_currency))) {
            currency = "CNY";
        } else {
            currency = CurrencyUtils.toCurrencyCode(defaultCurrency.get(this));
        }
        binding.currencyText.setText(currency);

        // 是否显示更新logo
        boolean isShowUpdateLogo = AppConfig.HAS_NEW_VERSION.get(this);
        // Reads the flag that onVersionInfo persists, so the dot keeps its state from the last
        // version check.
        ViewAnimUtils.setVisible(binding.updateDot, isShowUpdateLogo);

        // Despite its name, the variable tests the user token. Feedback is offered only to a
        // logged-in user when HIDE_FEEDBACK is false.
        boolean isMailEmpty = TextUtils.isEmpty(AppConfig.USER_TOKEN.get(this));
        ViewAnimUtils.setVisible(binding.feedbackLayout, (!isMailEmpty && !AppConfig.HIDE_FEEDBACK.get(this)));


        // The same service_phone string is the number dialled when servicePhoneText is clicked. An
        // empty value hides the whole row.
        if (!TextUtils.isEmpty(getString(StringRes.service_phone))) {
            ViewAnimUtils.setVisible(binding.servicePhoneLayout, true);
            binding.servicePhoneText.setText(getString(StringRes.service_phone));
        } else {
            ViewAnimUtils.setVisible(binding.servicePhoneLayout, false);
        }

        refreshCacheSize();

        StatusBarUtils.setLightMode(this, true);
        ViewHeightAdjuster.adjust(this, findViewById(android.R.id.content));
        // The title bar is made 44dp plus the status-bar height, so its bar content sits below the
        // system status bar.
        ConstraintLayout.LayoutParams l = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewAnimUtils.dp2px(44f, this) + StatusBarUtils.getStatusBarHeight(this));
        binding.titleBar.setLayoutParams(l);
    }

    /**
     * Fetches regions on the IO scheduler and handles them on the main thread. The first region
     * whose code contains the device country code sets the label, so for a device code "CN" a
     * region code "CN,HK" would match. An empty list or any error falls back to
     * presenter.requestRegion. A non-empty list with no match leaves the label unchanged and does
     * not fall back.
     */
    private void loadRegionName(Context ct) {
        apiService.getRegionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RegionInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<RegionInfo> info) {
                        if (info.size() != 0) {
                            for (RegionInfo region : info) {
                                if (region.getCode().contains(CountryCodeUtils.getCountryCode(ct))) {
                                    binding.regionText.setText(region.getName());
                                    // Returns at the first match, so a later region that also
                                    // contains the code is never used.
                                    return;
                                }
                            }
                        } else {
                            presenter.requestRegion();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        presenter.requestRegion();
                    }
                });
    }


    /**
     * Every row uses this activity as its listener, and onClick tells the rows apart by view id.
     */
    private void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.checkVersionLayout.setOnClickListener(this);
        binding.aboutUsLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.lineSwitchLayout.setOnClickListener(this);
        binding.servicePhoneText.setOnClickListener(this);
        binding.preferencesLayout.setOnClickListener(this);
        binding.clearCacheLayout.setOnClickListener(this);
        binding.versionSwitchLayout.setOnClickListener(this);
        binding.systemSettingsLayout.setOnClickListener(this);
        binding.languageLayout.setOnClickListener(this);
        binding.currencyLayout.setOnClickListener(this);
    }

    @Override
    public void showLogoutActive() {
        binding.logoutButton.setBackgroundResource(DrawableRes2.bg_logout_active);
    }

    @Override
    public void showRegionName(String name) {
        binding.regionText.setText(name);
    }

    @Override
    public void showLogoutInactive() {
        binding.logoutButton.setBackgroundResource(DrawableRes2.bg_logout_inactive);
    }

    /**
     * Sums the cache directory recursively and shows the total, formatted. When getCacheDir
     * returns null, or anything throws, the current label stays as it is.
     */
    @Override
    public void refreshCacheSize() {
        if (CacheDirUtils.getCacheDir(this) != null) {
            try {
                long folderSize = calculateDirSize(
                        CacheDirUtils.getCacheDir(this));
                binding.cacheSizeText.setText(formatSize(folderSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the tree depth-first and adds up file lengths. A null from listFiles, which happens
     * for a non-directory or an I/O error, counts as zero. An exception partway through returns
     * whatever was summed before it.
     */
    private long calculateDirSize(File dir) {
        File[] files;
        long size = 0;
        try {
            files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += calculateDirSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 until the value is below one of the next unit, then rounds half-up to two
     * decimals. For example, 1536 bytes gives 1.5 and then "1.50KB", 5242880 bytes gives "5.00MB",
     * and anything under 1024 bytes gives "0KB".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the short decimal form of the double rather than
            // its exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * RESULT_OK calls refresh(false). Code 111 carries the chosen currency under "Currency_key".
     * Any other code, including a cancel, is ignored.
     */
    private void onLauncherResult(ActivityResult result) {
        switch (result.getResultCode()) {
            case Activity.RESULT_OK -> refresh(false);
            case 111 -> {
                // 选择货币
                Intent data = result.getData();
                if (data != null) {
                    Currency vList = data.getParcelableExtra("Currency_key");
                    // The stored value goes through the same code conversion used in onCreate, so
                    // picking the currency already in use changes nothing.
                    String currency = CurrencyUtils.toCurrencyCode(AppConfig.CURRENCY.get(this));
                    if (!vList.getCur().equals(currency)) {
                        applyCurrency(vList);
                    }
                }
            }
        }
    }

    /// 应用货币
    private void applyCurrency(Currency result) {
        // Stores the code and icon, updates the label, then posts CurrencyChangedEvent so that
        // EventBus subscribers elsewhere can reload prices.
        AppConfig.CURRENCY.put(result.getCur(), this);
        AppConfig.CURRENCY_ICON.put(result.getIcon(), this);

        binding.currencyText.setText(result.getCur());

        EventBus.getDefault().post(new CurrencyChangedEvent());
    }


    @Override
    public void closePage() {
        finish();
    }

    /**
     * Called by CacheCleanDialogFragment once the user confirms, through the listener set in
     * onClick.
     */
    @Override
    public void onClearCacheConfirmed() {
        presenter.clearCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is notified after the framework's onStart and onResume, and before super
        // in onPause, onStop and onDestroy.
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the about-us title and skin on every resume, so changes made on other screens
        // show up when the user returns.
        Preference aboutUsTitle = AppConfig.ABOUT_US_TITLE;
        if (!TextUtils.isEmpty(aboutUsTitle.get(this))) {
            binding.aboutUsTitleText.setText(aboutUsTitle.get(this));
        } else {
            // Uses the string resource as a fallback when no custom title is stored.
            binding.aboutUsTitleText.setText(StringRes.about_us);
        }
        binding.skinNameText.setText(AppUtils.getSkin(this).getName());
        boolean isDesign = DeviceUtils2.isOverseas(this);
        boolean isDev = DeviceUtils2.isSimpleMode(this);

        // The skin backgrounds are applied only in the mode where neither flag is set.
        if (!isDesign && !isDev) {
            binding.titleBar.setBackgroundResource(
                    AppUtils.getSkin(this).getBackgroundRes());
            binding.logoutButton.setBackgroundResource(
                    AppUtils.getSkin(this).getBackgroundRes());
        }
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposes the region request before the presenter and the activity are torn down.
        disposables.dispose();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            closePage();
        } else if (view.getId() == binding.logoutButton.getId()) {
            // The confirmation dialog appears only when a user token is stored. Without one the
            // click does nothing.
            if (!TextUtils.isEmpty(AppConfig.USER_TOKEN.get(this))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringRes.logout_confirm);
                builder.setPositiveButton(StringRes.confirm, (dialogInterface, i) -> {
                    presenter.logout();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton(StringRes.cancel, (dialogInterface, i) -> dialogInterface.dismiss());
                builder.setCancelable(true);
                builder.show();
            }
        } else if (view.getId() == binding.checkVersionLayout.getId()) {
            presenter.checkVersion();
        } else if (view.getId() == binding.aboutUsLayout.getId()) {
            startActivityClassWithTransition(AboutUsActivity.class);
        } else if (view.getId() == binding.feedbackLayout.getId()) {
            startActivityClassWithTransition(OpinionFeedbackActivity.class);
        } else if (view.getId() == binding.lineSwitchLayout.getId()) {
            startActivityClassWithTransition(LineSwitchActivity.class);
        } else if (view.getId() == binding.servicePhoneText.getId()) {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone
                // permission is needed. A device with no dialer raises ActivityNotFoundException,
                // which is caught here.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(StringRes.service_phone)));//服务电话
                startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (view.getId() == binding.preferencesLayout.getId()) {
            startActivityClassWithTransition(PreferencesActivity.class);
        } else if (view.getId() == binding.clearCacheLayout.getId()) {
            // The dialog reports back through onClearCacheConfirmed. commitAllowingStateLoss
            // avoids an exception if the click lands after the state has been saved.
            CacheCleanDialogFragment dg = CacheCleanDialogFragment.newInstance();
            dg.setListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction bt = fragmentManager.beginTransaction();
            bt.add(dg, "tg_setting_clean_up_cache");
            bt.commitAllowingStateLoss();
        } else if (view.getId() == binding.versionSwitchLayout.getId()) {
            // The version switch does nothing unless the boolean resource enables it.
            if (getResources().getBoolean(BoolRes.version_switch_enabled)) {
                showVersionDialog();
            }
        } else if (view.getId() == binding.systemSettingsLayout.getId()) {
            Intent intent = SystemSettingsIntents.getSettingsIntent(this);
            // Starts the activity only if something can handle the intent, which avoids
            // ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityWithTransition(intent);
            }
        } else if (view.getId() == binding.languageLayout.getId()) {
            // Both pickers go through resultLauncher, so their results arrive in onLauncherResult.
            resultLauncher.launch(new Intent(this, LanguageActivity.class));
        } else if (view.getId() == binding.currencyLayout.getId()) {
            resultLauncher.launch(new Intent(this, ChooseCurrencyActivity.class));
        }
    }


    /**
     * Keeps the radio choice between the dialog opening and the confirm press. Index 0 is "2.0"
     * and index 1 is "3.0".
     */
    private int selectedVersion;

    private void showVersionDialog() {
        final String[] version = new String[]{
                "2.0",
                "3.0"
        };
        // A stored isVx of true preselects index 1. With nothing stored, the default comes from
        // the is_vx_default resource.
        boolean isVx = PreferenceUtils.getPreferences(this)
                .getBoolean("isVx", getResources().getBoolean(BoolRes.is_vx_default));
        selectedVersion = isVx ? 1 : 0;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("choose a version")
                .setSingleChoiceItems(version, selectedVersion, (dialog, which) -> selectedVersion = which)
                .setNegativeButton(StringRes.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(StringRes.confirm, (dialog, which) -> {
                    // Only confirm writes isVx, true when "3.0" is picked. Cancel throws away any
                    // change of choice.
                    PreferenceUtils.getEditor(this).putBoolean(
                            "isVx", 1 == selectedVersion
                    ).apply();
                    ToastUtils.show(StringRes.version_switch_tip, this);
                    dialog.dismiss();
                })
                .create()
                .show();
    }


    /// 查询到最新版本，执行更新或提示
    @Override
    public void onVersionInfo(VersionInfo getVersionModel) {
        // Compares the installed version code with the server's build number. For example, with
        // current 120 and build "125", the flag is stored as true, the dot is shown and the update
        // dialog opens. With build "120", the flag is cleared and the "latest version" toast
        // appears.
        int currentVersion = AppUtils.getVersionCode(this);
        String getVersion = getVersionModel.getVersion();
        String getBuild = getVersionModel.getBuild();
        String getSoftUrl = getVersionModel.getSoftUrl();
        if (!TextUtils.isEmpty(getBuild)) {
            try {
                int latestVersion = Integer.parseInt(getBuild);
                if (currentVersion < latestVersion) {
                    AppConfig.HAS_NEW_VERSION.put(true, this);
                    ViewAnimUtils.setVisible(binding.updateDot, true);
                    showUpdateDialog(false, getVersion, getSoftUrl);
                } else {
                    AppConfig.HAS_NEW_VERSION.put(false, this);
                    ViewAnimUtils.setVisible(binding.updateDot, false);

                    ToastUtils.show(StringRes.already_latest_version, this);
                }
            } catch (Exception e) {
                ViewAnimUtils.setVisible(binding.updateDot, false);
            }

        } else {
            ViewAnimUtils.setVisible(binding.updateDot, false);
        }
    }


    //通知更新版本
    private void showUpdateDialog(boolean isForceUpdate, String version, String url) {
        // The only caller passes false, so the dialog can be dismissed and offers an "update
        // later" button. With true it would be neither cancelable nor have a cancel button.
        BetDialog tipDialog = new BetDialog(this);
        tipDialog.setCancelableEnabled(!isForceUpdate);
        tipDialog.setMessage(StringRes.update_dialog_title);
        tipDialog.setConfirmButton(StringRes.update_now, v -> openUpdateUrl(version, url, tipDialog, v));
        if (!isForceUpdate) {
            tipDialog.setCancelButton(StringRes.update_later, v -> tipDialog.dismissDialog());
        }
        tipDialog.showDialog();
    }

    private void openUpdateUrl(String version, String url, BetDialog tipDialog, View v) {
        // Hands the version and download URL to AppUpdateService, then closes the dialog.
        AppUpdateService.start(this, version, url);
        tipDialog.dismissDialog();
    }

}
