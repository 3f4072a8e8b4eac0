/*
 * Drives a username-and-password login screen whose extra steps come from a stored JSON login
 * config: an optional captcha and an optional token step before the request is sent.
 * loadLoginFilter fills the captcha and token flags first, and everything later reads them.
 * Captcha outcomes go from a CaptchaListener through verifyCaptcha onto the main thread. There
 * they restyle the captcha view, store the validate string and recolour the login button. The
 * LoginView overrides are this screen's side of the presenter contract: they build LoginRequest
 * objects, report form validity and route to the main, register, trial or verify screens.
 */
package com.alpha.book.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alpha.book.ui.activity.MainActivityV2;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.forgetPassword.VerifyUserActivity;
import com.alpha.common.ui.activity.login.LoginVerifyActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.tg0519.R;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppInstallUtils;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BannerItem;
import com.obrovan.test.CaptchaHelper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.ImageLoader;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.google.gson.Gson;
import com.obrovan.test.LoginConfig;
import com.obrovan.test.LoginEvent;
import com.obrovan.test.LoginLayoutBinding;
import com.obrovan.test.LoginPresenter;
import com.obrovan.test.LoginPresenterImpl;
import com.obrovan.test.LoginRequest;
import com.obrovan.test.LoginView;
import com.obrovan.test.Preference;
import io.reactivex.rxjava3.core.Observable;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.TextParseUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.ViewAnimUtils;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class LoginTokenActivity extends BaseActivity2 implements LoginView, View.OnClickListener {

    /**
     * View binding inflated in onCreate; every method that reads inputs or restyles views relies
     * on it being set first.
     */
    private LoginLayoutBinding binding;
    private boolean passwordVisible = false;
    /**
     * Becomes true only in setCaptchaValidate when a non-empty validate string arrives. Listener
     * failures and onCaptchaReset set it back to false. isFormValid reads it only when captchaFlag
     * is on.
     */
    private boolean captchaPassed = false;
    /**
     * Loaded from the login config; when true the captcha layout is shown, a passed captcha is
     * needed for a valid form, and the validate string is attached to each login request.
     */
    private boolean captchaFlag;
    /**
     * Loaded from the login config; when true, onLoginSubmit first obtains a token through
     * CaptchaHelper.showLoginVerify and sends the request from loginWithToken instead.
     */
    private boolean antiCheatFlag;
    /**
     * Captcha identifier from the login config, handed to CaptchaHelper.startVerification; stays
     * null if the config is missing or has no login filter.
     */
    private String captchaId;
    /**
     * Last non-empty validate string from a successful captcha, sent as the NE captcha validate
     * field; cleared by onCaptchaReset.
     */
    private String captchaValidate;
    private LoginPresenter presenter;
    private final boolean enabled = false;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backLoginButton.setOnClickListener(this);
        binding.registerText.setOnClickListener(this);
        binding.freeTrialText.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
        binding.wechatText.setOnClickListener(this);
        binding.passwordToggleIcon.setOnClickListener(this);

        // Must run before the captcha layout visibility is set below, because it is what assigns
        // captchaFlag; otherwise the layout would always follow the field's default of false.
        loadLoginFilter();
        // An empty result falls into the default branch of updateCaptchaStyle, so the captcha view
        // starts in its neutral "start verification" look.
        updateCaptchaStyle(false, "");

        initViews();

        presenter = new LoginPresenterImpl(this, this);
        presenter.init(savedInstanceState);
        ViewAnimUtils.setVisibleOrGone(binding.captchaLayout,captchaFlag);

        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap sends one login.
        RxView.clicks(binding.loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLoginClicked);

        RxView.clicks(binding.captchaCodeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onCaptchaClicked);
        // Registered last and paired with the unregister in onDestroy; a LoginEvent posted while
        // registered finishes this screen through onLoginSuccess.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before teardown so no LoginEvent reaches onLoginSuccess after the presenter
        // has been destroyed.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
        CaptchaHelper.dismiss();
    }

    /**
     * Delivered on the main thread, so onLoginSuccess can touch views and start activities
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLoginSuccess();
    }

    @Override
    public void onPause() {
        // Presenter is notified before super in onPause and onStop but after super in onStart and
        // onResume, mirroring the lifecycle order.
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
    public void navigateToMain() {
        // Picks the main screen variant from AppInstallUtils.isNewVersion, then finishes so back
        // does not return to login.
        if (AppInstallUtils.isNewVersion(this)) {
            startActivityClassWithTransition(MainActivityX.class);
        } else {
            startActivityClassWithTransition(MainActivityV2.class);
        }
        this.finish();
    }

    @Override
    public void onLoginSuccess() {
        // Unlike navigateToMain, sets RESULT_OK first so a caller that started this screen for a
        // result sees the login succeeded.
        setResult(RESULT_OK);
        if (AppInstallUtils.isNewVersion(this)) {
            startActivityClassWithTransition(MainActivityX.class);
        } else {
            startActivityClassWithTransition(MainActivityV2.class);
        }
        this.finish();
    }

    // Emits the captcha result on an IO thread and applies it on the main thread.
    @SuppressLint("CheckResult")
    public void verifyCaptcha(String result, String captchaValidate) {
        // The Observable just re-emits result unchanged; subscribeOn io and observeOn mainThread
        // make onCaptchaResult run on the main thread, whatever thread the listener callback came
        // from.
        Observable.<String>create(emitter -> sendCaptchaResult(result, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((res) -> onCaptchaResult(captchaValidate, res));

    }

    private static void sendCaptchaResult(String result, ObservableEmitter emitter) throws Throwable {
        emitter.onNext(result);
    }

    /**
     * Example: after onClose this gets ("", "not_pass"), which shows the not_pass style and keeps
     * the previous captchaValidate, since setCaptchaValidate ignores empty strings.
     */
    private void onCaptchaResult(String captchaValidate, String result) throws Throwable {
        updateCaptchaStyle(false, result);
        setCaptchaValidate(captchaValidate);
        updateLoginButton();
    }

    private void onLoginClicked(Object unit) throws Exception {
        presenter.onLoginClick();
    }

    private void onCaptchaClicked(Object unit) throws Exception {
        startCaptchaVerification();
    }

    /**
     * A new listener per click; its captchaResult field holds the outcome label that the final
     * verifyCaptcha call sends in onValidate.
     */
    private void startCaptchaVerification() {
        final CaptchaListener captchaListener = new CaptchaListener() {
            private String captchaResult = "";

            @Override
            public void onReady() {

            }

            @Override
            public void onClose() {
                captchaPassed = false;
                captchaResult = "not_pass";
                verifyCaptcha("not_pass", "");
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                if (!TextUtils.isEmpty(validate)) {
                    captchaResult = "success";
                    verifyCaptcha("success", validate);
                } else {
                    captchaPassed = false;
                    captchaResult = "fail";
                }
                verifyCaptcha(captchaResult, "");
            }

            @Override
            public void onError(int code, String msg) {
                captchaPassed = false;
                captchaResult = "not_pass";
                verifyCaptcha("not_pass", "");
            }

            @Override
            public void onCancel() {
                captchaPassed = false;
                captchaResult = "not_pass";
                verifyCaptcha("not_pass", "");
            }
        };

        // Starts the captcha with the configured captchaId; results come back only through the
        // listener above.
        CaptchaHelper.startVerification(this, captchaId, captchaListener);
    }

    /**
     * Callback for showLoginVerify: builds the same request as the plain path in onLoginSubmit,
     * plus the returned token as ydtoken.
     */
    private void loginWithToken(String token) {
        final LoginRequest request = new LoginRequest();
        request.setUserCode(binding.usernameInput.getText().toString());
        // The password is passed through TextParseUtils.encrypt before it goes into the request.
        request.setPassword(TextParseUtils.encrypt(binding.passwordInput.getText().toString()));
        // The validate string is attached only when captchaFlag is on; with it off the field is
        // left unset even if a value is stored.
        if (captchaFlag) request.setYdNECaptchaValidate(this.captchaValidate);
        request.setYdtoken(token);
        presenter.login(request);
    }

    @Override
    public void onLoginSubmit() {
        // With antiCheatFlag the request is built later in loginWithToken, once showLoginVerify
        // hands back a token; otherwise it is built and sent here.
        if (antiCheatFlag) {
            CaptchaHelper.showLoginVerify(this,
                    this.getSupportFragmentManager(),
                    this::loginWithToken);
        } else {
            final LoginRequest request = new LoginRequest();
            request.setUserCode(binding.usernameInput.getText().toString());
            request.setPassword(TextParseUtils.encrypt(binding.passwordInput.getText().toString()));
            if (captchaFlag) request.setYdNECaptchaValidate(this.captchaValidate);
            presenter.login(request);
        }

    }

    @Override
    public boolean isFormValid() {
        if (TextUtils.isEmpty(binding.usernameInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordInput.getText())) {
            return false;
        }
        if (captchaFlag) {
            return captchaPassed;
        }
        return true;
    }

    @Override
    public void onVerifyRequired(String number, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("targetId", targetId);
        bundle.putString("id", binding.usernameInput.getText().toString());
        bundle.putString("value", TextParseUtils.encrypt(binding.passwordInput.getText().toString()));
        startActivityWithBundle(LoginVerifyActivity.class, bundle);
    }

    @Override
    public void onDataLoaded() {



    }

    @Override
    public void onItemClick(BannerItem item) {
        // Opens the banner URL only when it is non-empty and starts with http; other URLs are
        // ignored.
        if (!TextUtils.isEmpty(item.getUrl()) && (item.getUrl().startsWith("http") || item.getUrl().startsWith("https")))
            AppUtils.openUrl(this, item.getUrl());

    }

    @Override
    public void onCaptchaReset() {
        if (captchaFlag) {
            updateCaptchaStyle(false, "");
            captchaValidate = "";
            captchaPassed = false;
            updateLoginButton();
        }
    }

    @Override
    public void onBackPressed() {
        navigateToMain();
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by comparing IDs with the binding's views, since this activity is
        // the listener for all six.
        if (view.getId() == binding.backLoginButton.getId()) {
            presenter.onBack();
        } else if (view.getId() == binding.registerText.getId()) {
            final Intent intent = new Intent(this, RegisterActivity.class);
            startActivityWithTransition(intent);
        } else if (view.getId() == binding.freeTrialText.getId()) {
            final Intent intent = new Intent(this, FreeTrialActivity.class);
            startActivityWithTransition(intent);
        } else if (view.getId() == binding.forgetPasswordText.getId()) {
            final Intent intent = new Intent(this, VerifyUserActivity.class);
            startActivityWithTransition(intent);
        } else if (view.getId() == binding.passwordToggleIcon.getId()) {
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                binding.passwordToggleIcon.setImageResource(R.drawable.ic_agent_pwd_visible);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordToggleIcon.setImageResource(R.drawable.ic_agent_pwd_invisible);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end of the text after the transformation method is swapped.
            binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
        }
    }

    /**
     * Icons and description text follow verificationResult; isFail true picks the versionx
     * background and green text in every branch. A string switch calls hashCode, so a null
     * verificationResult throws NullPointerException.
     */
    private void updateCaptchaStyle(boolean isFail, String verificationResult) {
        switch (verificationResult) {
            case "success":
                if (isFail) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_success));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.captcha_success_text_color));
                }
                binding.captchaLeftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_success));
                binding.captchaRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_success_right));
                binding.captchaDescriptionText.setText(R.string.captcha_success);
                break;
            case "fail":
                if (isFail) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
                }
                binding.captchaLeftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail));
                binding.captchaRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right));
                binding.captchaDescriptionText.setText(R.string.captcha_fail);
                break;
            case "not_pass":
                if (isFail) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
                }
                binding.captchaLeftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_not_pass));
                binding.captchaRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right));
                binding.captchaDescriptionText.setText(R.string.captcha_not_pass);
                break;
            // Any other value, including the empty string used at start-up and on reset, shows the
            // neutral start-verification style.
            default:
                if (isFail) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_start_verification));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
                }
                binding.captchaLeftIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification));
                binding.captchaRightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification_right));
                binding.captchaDescriptionText.setText(R.string.captcha_verification);
                break;
        }
    }

    private void setCaptchaValidate(String validate) {
        // An empty validate is ignored, so failure calls never overwrite a stored validate string
        // or set captchaPassed.
        if (!TextUtils.isEmpty(validate)) {
            this.captchaValidate = validate;
            captchaPassed = true;
            updateLoginButton();
        }
    }

    /**
     * Only swaps the button background to reflect isFormValid; the click handler is not disabled
     * here.
     */
    private void updateLoginButton() {
        if (isFormValid()) {
            binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
        } else {
            binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_gray);
        }
    }

    private void initViews() {
        // One watcher serves both inputs, so typing in either one recomputes the button state.
        TextChangeWatcher textWatcher = new TextChangeWatcher();
        binding.usernameInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);

        // The divider and the free-trial link share the FREE_TRIAL_ENABLED setting, so they appear
        // or hide together.
        ViewAnimUtils.setVisibleOrGone(binding.registerDividerText, AppConfig.FREE_TRIAL_ENABLED.getValue(this));
        ViewAnimUtils.setVisibleOrGone(binding.freeTrialText, AppConfig.FREE_TRIAL_ENABLED.getValue(this));
        String playBg = AppConfig.PLAY_ICON_URL.getString(this);
        // The play icon is loaded only when a URL is configured, otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(playBg)) {
            ImageLoader.load(binding.playIcon, playBg, this);
        }

    }

    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
         * empty.
         */
        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    }

    public void loadLoginFilter() {
        final Preference preference = AppConfig.LOGIN_CONFIG;
        // An empty or missing config leaves captchaId null and both flags false, so login proceeds
        // with no captcha or token step.
        if (!TextUtils.isEmpty(preference.getString(this))) {
            Gson gson = new Gson();
            LoginConfig config = (LoginConfig) gson.fromJson(preference.getString(this), new TypeToken<LoginConfig>() {
            }.getType());
            // Fields are copied only when both the parsed config and its login filter are
            // non-null.
            if (config != null && config.getLoginFilter() != null) {
                this.captchaId = config.getLoginFilter().getCaptchaId();
                this.antiCheatFlag = config.getLoginFilter().isAntiCheatFlag();
                this.captchaFlag = config.getLoginFilter().isCaptchaFlag();
                // The product number is passed to CaptchaHelper only when the token step is
                // enabled, the case in which showLoginVerify is used.
                if (this.antiCheatFlag) {
                    CaptchaHelper.setProductNumber(this, config.getProductNumber());
                }
            }
        }
    }
}
