/*
 * Collects a phone number and a code, tints the submit button as the input becomes valid, and on a
 * throttled submit passes both values to the presenter's verify. When the presenter reports a
 * match through onUserFound, a VerifyCodeDialog is added carrying the user id, area code and typed
 * phone number, and dismissing that dialog finishes this activity. The presenter is created and
 * restored in onCreate before any listener can reach it, and every lifecycle callback is forwarded
 * to it.
 */
package com.alpha.common.ui.activity.forgetPassword;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DrawableRes2;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.VerifyCodeDialog;
import com.obrovan.test.VerifyUserBinding;
import com.obrovan.test.VerifyUserInfo;
import com.obrovan.test.VerifyUserPresenter;
import com.obrovan.test.VerifyUserPresenterImpl;
import com.obrovan.test.VerifyUserView;

import java.util.concurrent.TimeUnit;

public class VerifyUserActivity extends BaseActivity2 implements VerifyUserView, VerifyCodeDialog.DismissListener, View.OnClickListener {
    private VerifyUserBinding binding;
    private VerifyUserPresenter presenter;

    /**
     * Runs after every edit of either field through InputWatcher, so the button tint always
     * follows isInputValid.
     */
    private void updateButtonBackground() {
        if (isInputValid()) {
            this.binding.submitButton.setBackgroundResource(DrawableRes2.buttonActiveBg);
        } else {
            this.binding.submitButton.setBackgroundResource(DrawableRes2.buttonInactiveBg);
        }
    }

    /**
     * Both fields must be non-empty and the code exactly four characters: "123" or "12345" gives
     * false, "1234" gives true; the phone number's length is not checked.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(this.binding.phoneEditText.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(this.binding.codeEditText.getText())) {
            return false;
        }
        return this.binding.codeEditText.getText().toString().length() == 4;
    }

    /**
     * throttleFirst passes the first click and drops any further click in the next 1000 ms, so a
     * double tap sends one verify; subscribe's returned Disposable is not kept, which the
     * suppression covers.
     */
    @SuppressLint({"CheckResult"})
    private void setupListeners() {
        // One watcher serves both fields because an edit to either can change validity.
        InputWatcher watcher = new InputWatcher();
        this.binding.phoneEditText.addTextChangedListener(watcher);
        this.binding.codeEditText.addTextChangedListener(watcher);
        // Throttled clicks on the submit button
        RxView.clicks(this.binding.submitButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((n)-> VerifyUserActivity.this.submitVerification(n));
    }

    /**
     * Validity is checked again here because clicks arrive whatever the button's tint; the click
     * event argument is unused.
     */
    private void submitVerification(Object ignored) throws Exception {
        if (isInputValid()) {
            this.presenter.verify(this.binding.phoneEditText.getText().toString(), this.binding.codeEditText.getText().toString());
        }
    }

    /**
     * Called when the verify-code dialog closes, so closing it also ends this screen.
     */
    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * The phone number is read from the field at this moment, not taken from verifyUserInfo.
     */
    @Override
    public void onUserFound(VerifyUserInfo verifyUserInfo) {
        VerifyCodeDialog newInstance = VerifyCodeDialog.newInstance(verifyUserInfo.getUserId(), verifyUserInfo.getAreaCode(), binding.phoneEditText.getText().toString());
        newInstance.setListener(this);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(newInstance, "tg_retrieve_password");
        // commitAllowingStateLoss lets the add go ahead even after the activity state has been
        // saved, at the risk of the dialog being lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == this.binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The translucent status bar is requested before super.onCreate and before any content
        // view is set.
        StatusBarUtils.setTranslucent(this, true);
        super.onCreate(bundle);
        this.binding = VerifyUserBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.backButton.setOnClickListener(this);
        this.presenter = new VerifyUserPresenterImpl(this, this);
        this.presenter.restoreState(bundle);
        // statusBarView is given the status bar's height so content starts below the translucent
        // bar.
        ViewGroup.LayoutParams layoutParams = this.binding.statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        this.binding.statusBarView.setLayoutParams(layoutParams);
        this.setupListeners();
    }

    @Override
    public void onDestroy() {
        // Teardown callbacks notify the presenter before super, while onStart and onResume notify
        // it after super.
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onStop();
        super.onStop();
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
    private class InputWatcher implements TextWatcher {
        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            VerifyUserActivity.this.updateButtonBackground();
        }
    }
}
