/*
 * Runs a free-trial sign-up form. A presenter created in onCreate loads a phone code into the
 * phone field and later receives the phone and encoded password, replying through the
 * FreeTrialView callbacks. The submit button's background follows isInputValid and is refreshed
 * when the password text or the agreement checkbox changes. The agreement label toggles the
 * checkbox and also carries a clickable span that opens AgreementActivity. Each lifecycle callback
 * is forwarded to the presenter.
 */
package com.alpha.common.ui.activity.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrovan.test.BaseActivity2;
import com.obrovan.test.CountryCodeUtils;
import com.obrovan.test.FreeTrialPresenter;
import com.obrovan.test.FreeTrialView;
import com.obrovan.test.ActivityFreeTrialBinding;
import com.obrovan.test.FreeTrialPresenterImpl;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.AppConfig;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.AppUtils;

import java.util.Locale;

public class FreeTrialActivity extends BaseActivity2 implements FreeTrialView, View.OnClickListener {
    private FreeTrialPresenter presenter;

    private ActivityFreeTrialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityFreeTrialBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.btnSubmit.setOnClickListener(this);
        this.binding.tvAgreement.setOnClickListener(this);
        this.binding.back.setOnClickListener(this);
        // The activity is passed twice, as context and as view. presenter.onCreate runs here,
        // before loadPhoneCode is called further down.
        this.presenter = new FreeTrialPresenterImpl(this, this);
        this.presenter.onCreate(savedInstanceState);
        this.binding.etPassword.addTextChangedListener(new ButtonStateWatcher());
        this.binding.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAgreementToggled(buttonView, isChecked);
        });
        // Locale.SIMPLIFIED_CHINESE fixes how numeric placeholders are formatted, whatever the
        // device locale is; both values come from AppConfig for this context.
        this.binding.tvTrialTip.setText(String.format(Locale.SIMPLIFIED_CHINESE, this.getString(StringRes.dmzc_002),
                AppConfig.TRIAL_INFO.getValue(this), AppConfig.TRIAL_EXTRA_INFO.getValue(this)));
        this.presenter.loadPhoneCode();

        // Copies the label's current text into a spannable builder, and CountryCodeUtils attaches
        // the span to it. The span only receives taps because of the SPANNABLE setText and the
        // LinkMovementMethod set below.
        SpannableStringBuilder ssb = new SpannableStringBuilder(this.binding.tvAgreement.getText());
        CountryCodeUtils.applyClickableSpan(this, ssb, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击跳转到页面
                startActivityClassWithTransition(AgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the app's theme color and underlined, on top of the default
                // link styling from super.
                ds.setColor(AppUtils.getThemeColor(FreeTrialActivity.this));
                ds.setUnderlineText(true);
            }
        });
        this.binding.tvAgreement.setText(ssb, TextView.BufferType.SPANNABLE);
        this.binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called by the password watcher and the checkbox listener. It only swaps the drawable, so the
     * button stays clickable, and onClick checks validity again.
     */
    private void refreshButtonBackground() {
        if (isInputValid()) {
            this.binding.btnSubmit.setBackgroundResource(DrawableRes2.btn_enabled_bg);
        } else {
            this.binding.btnSubmit.setBackgroundResource(DrawableRes2.btn_disabled_bg);
        }
    }

    /**
     * The checks run in order: phone present, password present, password at least 6 characters,
     * agreement checked. With a phone entered and the password "abc12" (5 characters) it returns
     * false; "abc123" with the box checked returns true.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(this.binding.etPhone.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(this.binding.etPassword.getText())) {
            return false;
        }
        if (this.binding.etPassword.getText().length() < 6) {
            return false;
        }
        if (!this.binding.cbAgreement.isChecked()) {
            return false;
        }
        return true;
    }

    @Override
    public void onFreeTrialSuccess() {
        // RESULT_OK tells the activity that started this one that the trial was granted.
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void showPhoneCode(String phoneCode) {
        // Setting the phone text does not refresh the button, because only the password field has
        // a watcher.
        this.binding.etPhone.setText(phoneCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == this.binding.back.getId()) {
            this.finish();
        } else if (v.getId() == this.binding.btnSubmit.getId()) {
            // When input is invalid, a tap does nothing and gives no message.
            if (isInputValid()) {
                this.presenter.applyFreeTrial(
                        this.binding.etPhone.getText().toString(),
                        TextParseUtils.encode(this.binding.etPassword.getText().toString())
                );
            }
        } else if (v.getId() == this.binding.tvAgreement.getId()) {
            // Flipping the checkbox fires its checked-change listener, which refreshes the button
            // background.
            this.binding.cbAgreement.setChecked(!this.binding.cbAgreement.isChecked());
        }
    }

    private void onAgreementToggled(CompoundButton buttonView, boolean isChecked) {
        refreshButtonBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    protected void onPause() {
        // On the pausing and teardown callbacks the presenter is notified before super; on the
        // starting ones it is notified after super.
        this.presenter.onPause();
        super.onPause();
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

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Only afterTextChanged does anything, so the button is re-evaluated once per completed edit.
     */
    private class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            FreeTrialActivity.this.refreshButtonBackground();
        }
    }
}
