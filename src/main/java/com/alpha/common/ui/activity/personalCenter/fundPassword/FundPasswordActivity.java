/*
 * Lets the user set a fund password by typing it twice into two four-character grid inputs, and
 * offers static helpers that show a dialog leading to this screen. Each edit in either grid
 * recomputes the confirm button's background through isPasswordValid. A confirm click, throttled
 * by RxView, re-checks the same rule, compares both entries and passes TextParseUtils.encrypt of
 * the first grid to presenter.setFundPassword. The presenter reports success through
 * onFundPasswordSet, which returns RESULT_OK and closes the screen. The dialog helpers share the
 * static dialog and lastClickTime fields across all instances.
 */
package com.alpha.common.ui.activity.personalCenter.fundPassword;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.obrovan.test.ActivityFundPasswordBinding;
import com.obrovan.test.AnimRes;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.FundPasswordPresenter;
import com.obrovan.test.FundPasswordPresenterImpl;
import com.obrovan.test.FundPasswordView;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * <p/>
 * 功能:  资金密码的设置
 *
 */
public class FundPasswordActivity extends BaseActivity2 implements FundPasswordView, View.OnClickListener {
    /**
     * Time in milliseconds of the last accepted "go to set" tap, shared by every dialog because it
     * is static; 0 means no tap has been accepted yet.
     */
    private static long lastClickTime = 0;

    private FundPasswordPresenter presenter;
    private ActivityFundPasswordBinding binding;
    /**
     * Holds the most recently shown dialog until it is dismissed, so openFundPasswordPage and
     * dismissDialog can close it.
     * Showing a new dialog replaces this reference.
     */
    private static AlertDialog dialog;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFundPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.passwordView.setOnClickListener(this);
        binding.confirmPasswordView.setOnClickListener(this);
        // The presenter gets this activity passed twice and must exist before the click stream
        // subscribes, because submitPassword calls into it; its onCreate receives the same saved
        // state.
        presenter = new FundPasswordPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        setPasswordListeners();
        // throttleFirst lets the first click through and drops any further click in the next 1000
        // ms, so taps at 0 and 400 ms submit once. The background is only visual, so taps on
        // invalid input still reach submitPassword and are filtered there.
        RxView.clicks(binding.confirmButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> submitPassword(o));
    }

    /**
     * True only when both grids hold exactly four characters; TextUtils.isEmpty also treats null
     * as empty, so the later length() calls never run on null. For example "1234" and "123" give
     * false.
     */
    private boolean isPasswordValid() {
        if (TextUtils.isEmpty(binding.passwordView.getPassWord())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.confirmPasswordView.getPassWord())) {
            return false;
        }
        if (binding.passwordView.getPassWord().length() != 4) {
            return false;
        }
        if (binding.confirmPasswordView.getPassWord().length() != 4) {
            return false;
        }
        return true;
    }

    /**
     * The button stays clickable either way; only its background shows whether submitPassword will
     * go ahead.
     */
    private void updateNextButton() {
        if (isPasswordValid()) {
            binding.confirmButton.setBackgroundResource(DrawableRes2.buttonBackgroundEnabled);
        } else {
            binding.confirmButton.setBackgroundResource(DrawableRes2.buttonBackgroundDisabled);
        }
    }

    private void setPasswordListeners() {
        // Refreshing in onTextChanged makes the background follow every edit in either grid,
        // including deletions, while onInputFinish does nothing.
        binding.passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
        binding.confirmPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
    }

    /**
     * Clears both highlights first so no grid looks active after submitting. Invalid input returns
     * silently; differing entries show a toast and stop before the presenter; only a matching pair
     * such as "1234" and "1234" sends the encrypt result of the first grid.
     */
    private void submitPassword(Object o) throws Exception {
        binding.passwordView.setSelectedState(false);
        binding.confirmPasswordView.setSelectedState(false);
        if (isPasswordValid()) {
            if (!binding.passwordView.getPassWord().equals(binding.confirmPasswordView.getPassWord())) {
                ToastUtils.show(StringRes.passwordsNotMatch,
                        this);
                return;
            }
            presenter.setFundPassword(TextParseUtils.encrypt(binding.passwordView.getPassWord()));
        }
    }

    /**
     * Called by the presenter on success; RESULT_OK tells a caller that started this screen for a
     * result that the password is set.
     */
    @Override
    public void onFundPasswordSet() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The presenter is notified after super while starting and resuming, and before super while
     * pausing, stopping and destroying.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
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
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Back closes the screen; tapping a grid gives it input focus and moves the highlight to it
     * alone, so at most one grid looks selected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.passwordView.getId()) {
            binding.passwordView.requestInputFocus();
            binding.passwordView.setSelectedState(true);
            binding.confirmPasswordView.setSelectedState(false);
        } else if (v.getId() == binding.confirmPasswordView.getId()) {
            binding.confirmPasswordView.requestInputFocus();
            binding.passwordView.setSelectedState(false);
            binding.confirmPasswordView.setSelectedState(true);
        }
    }

    /**
     * 功       能 ： 打开资金密码设置界面
     */

    private static void openFundPasswordPage(final Activity activity, View view) {

        // A tap opens the screen only when none was accepted yet or more than 1000 ms have passed
        // since the last accepted one: taps at T and T+600 open once, a third at T+1200 opens
        // again. The dialog is dismissed only on an accepted tap.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            activity.startActivity(new Intent(activity,
                    FundPasswordActivity.class));
            // The transition override follows startActivity so that it applies to this launch.
            activity.overridePendingTransition(AnimRes.activityEnter, AnimRes.activityExit);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private static void dismissDialog(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the prompt from a layout, wires its confirm button to openFundPasswordPage and its
     * cancel button to dismissDialog, stores the dialog in the static field and shows it; tapping
     * outside also closes it because it is cancelable.
     */
    public static void showFundPasswordDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(LayoutResIds.dialogFundPassword, null);
        ((TextView) view.findViewById(IdRes.dialogTitle)).setText(StringRes.fundPasswordDialogTitle);
        ((TextView) view.findViewById(IdRes.dialogMessage)).setText(StringRes.fundPasswordDialogMessage);
        Button button = (Button) view.findViewById(IdRes.confirmButton);
        button.setText(StringRes.goToSet);
        button.setOnClickListener((v) -> {
            openFundPasswordPage(activity, v);
        });
        view.findViewById(IdRes.cancelButton).setOnClickListener((v) -> {
            dismissDialog(v);
        });
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        // The reference is cleared only if it still points at this dialog, so dismissing an older
        // dialog after a newer one was shown keeps the newer one reachable.
        dialog.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(ColorRes.dialogBackground);
        }
        dialog.show();
    }


}
