/*
 * Completes a login by verification code: the launching intent supplies the phone number, user
 * code, password and target id, and the number is shown with its middle digits masked. The user
 * requests a code, then submits it. LoginPresenterImpl does the network work, and every lifecycle
 * event is forwarded to it. The activity answers the LoginView callbacks: startCountdown locks the
 * send button for five minutes, onLoginRequest packs the stored credentials and the typed code
 * into a LoginRequest for submitLogin, and onLoginSuccess finishes with RESULT_OK. The submit
 * button's background follows whether the code field is empty.
 */
package com.alpha.common.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obrovan.test.ActivityLoginVerifyBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DrawableRes;
import com.obrovan.test.LinkInfo;
import com.obrovan.test.LoginPresenter;
import com.obrovan.test.LoginPresenterImpl;
import com.obrovan.test.LoginRequest;
import com.obrovan.test.LoginView;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StringRes;
import com.obrovan.test.ThemeColors;
import com.obrovan.test.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 验证码登录
 */
public class LoginVerifyActivity extends BaseActivity2 implements LoginView, View.OnClickListener {

    private LoginPresenter presenter;
    private ActivityLoginVerifyBinding binding;
    private String number;
    private String userCode;
    private String password;
    private String targetId;
    /*倒计时5分钟*/
    private final CountDownTimer countDownTimer = new CountDownTimer(1000 * 60 * 5, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so with 299,500 ms left the button reads 299
            // followed by the seconds suffix.
            long seconds = millisUntilFinished / 1000;
            binding.sendCodeButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d%s", seconds, getString(StringRes.secondsSuffix)));
        }

        @Override
        public void onFinish() {
            // Undoes each change startCountdown made so a new code can be requested.
            binding.sendCodeButton.setText(StringRes.sendCode);
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setClickable(true);
            binding.sendCodeButton.setBackgroundResource(DrawableRes.btnEnabled);
        }
    };

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        presenter = new LoginPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        if (getIntent() != null) {
            number = getIntent().getStringExtra("number");
            targetId = getIntent().getStringExtra("targetId");
            userCode = getIntent().getStringExtra("id");
            password = getIntent().getStringExtra("value");
            //隐藏部分手机号中间四位
            if(!TextUtils.isEmpty(number) && number.length()>7){
                // An 11-digit number such as 13812345678 becomes 138****5678; a longer number
                // keeps only its first three and last four characters, so more than four are
                // hidden.
                binding.phoneText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s****%s", number.substring(0, 3), number.substring(number.length() - 4) ));
            }else {
                // Null, empty or numbers of seven characters or fewer are shown unmasked.
                binding.phoneText.setText(number);
            }
        }
        binding.codeInput.addTextChangedListener(new PhoneTextWatcher());
        //获取验证码
        RxView.clicks(binding.sendCodeButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (!TextUtils.isEmpty(number)) {
                presenter.sendVerifyCode(number, "3", targetId);//带上targetId
            }
        });
        //提交验证码
        RxView.clicks(binding.submitButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Submission is skipped while the code field is empty.
            if (isPhoneFilled()) {
                presenter.login();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to the button of a destroyed screen.
        countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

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
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(String message, String errorCode) {

    }

    @Override
    public void onVerifyClose() {
        finish();
    }

    @Override
    public void startCountdown() {
        // The toast shows the masked text from phoneText, not the raw number.
        if (!TextUtils.isEmpty(binding.phoneText.getText())) {
            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.codeSentFormat), binding.phoneText.getText().toString()), this);
        }
        // The button stays disabled until onFinish runs after the full five minutes, or until the
        // screen is destroyed.
        countDownTimer.start();
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setClickable(false);
        binding.sendCodeButton.setBackgroundResource(DrawableRes.btnCountdown);
    }

    @Override
    public void onCountdownEnd() {
    }

    @Override
    public void onLoginRequest() {
        LoginRequest request = new LoginRequest();
        request.setUserCode(userCode);
        request.setPassword(password);
        // With an empty field the phone code is left unset on the request rather than set to an
        // empty string.
        if (!TextUtils.isEmpty(binding.codeInput.getText())) {
            request.setPhoneCode(binding.codeInput.getText().toString());
        }
        presenter.submitLogin(request);
    }

    @Override
    public void openLink(LinkInfo linkInfo) {
        // Links whose URL is null, empty or does not start with http are ignored.
        if (!TextUtils.isEmpty(linkInfo.getUrl()) && (linkInfo.getUrl().startsWith("http") || linkInfo.getUrl().startsWith("https"))) {
            ThemeColors.openUrl(this, linkInfo.getUrl());
        }
    }

    @Override
    public boolean isPhoneFilled() {
        // This checks the verification-code field, not the phone number. It gates submission and
        // picks the submit button background.
        return !TextUtils.isEmpty(binding.codeInput.getText());
    }

    private void updateSubmitButton() {
        if (isPhoneFilled()) {
            binding.submitButton.setBackgroundResource(DrawableRes.btnEnabled);
        } else {
            binding.submitButton.setBackgroundResource(DrawableRes.btnDisabled);
        }
    }

    /**
     * Re-evaluates the submit button background after every edit of the code field.
     */
    private class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButton();
        }
    }
}
