/*
 * Drives a login screen that reads a stored JSON login config, sets up the form, and leaves the
 * login decisions to a presenter. The config decides whether a captcha row is shown and whether an
 * anti-cheat token step comes before login. The presenter gets every lifecycle event and the login
 * tap, then calls back through the view interface to check the form, build the request, reset the
 * captcha or close the screen. Captcha results pass from the SDK listener through verifyCaptcha
 * onto the main thread, which stores the validate string and recolors the captcha row and login
 * button. A LoginEvent posted on the EventBus closes the screen with RESULT_OK.
 */
package com.alpha.book.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.forgetPassword.VerifyUserActivity;
import com.alpha.common.ui.activity.login.LoginVerifyActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.tg0519.R;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BannerItem;
import com.obrovan.test.CaptchaHelper;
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity2 implements LoginView, View.OnClickListener {

    private LoginLayoutBinding binding;

    /**
     * Created in onCreate after the config and views are set up. It receives the throttled login
     * tap and every lifecycle callback, and calls back into this activity through LoginView.
     */
    private LoginPresenter presenter;

    /**
     * 设置密码是否可见
     */
    private boolean isPasswordVisible = false;

    /**
     * 验证码验证是否通过
     */
    private boolean captchaPassed = false;

    /**
     * 验证码validate
     */
    private String validate;

    /**
     * 验证码的id
     */
    private String captchaId;

    /**
     * 反作弊是否开启
     */
    private boolean antiCheatFlag;

    /**
     * Only loadLoginFilter sets this, and it stays false when no config is stored. When true, the
     * captcha row is shown, isInputValid also requires captchaPassed, and requests carry the
     * stored validate string.
     */
    private boolean captchaFlag;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding is inflated before any listener or view update touches it.
        binding = LoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置点击事件
        binding.backLoginButton.setOnClickListener(this);
        binding.registerText.setOnClickListener(this);
        binding.freeTrialText.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
        binding.wechatText.setOnClickListener(this);
        binding.passwordToggleIcon.setOnClickListener(this);
        // Runs first so that captchaId, antiCheatFlag and captchaFlag are filled before the
        // captcha row visibility below and every later check read them. With no stored config they
        // keep null, false and false.
        loadLoginFilter();
        //初始化验证码颜色状态
        applyCaptchaState(false, "");
        //初始化切图
        initViews();

        presenter = new LoginPresenterImpl(this, this);
        presenter.init(savedInstanceState);

        ViewAnimUtils.setVisibleOrGone(binding.captchaLayout, captchaFlag);

        // throttleFirst lets the first tap through and drops any more within one second, so a
        // quick double tap forwards one onLoginClick to the presenter.
        RxView.clicks(binding.loginButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presenter.onLoginClick();
                });
        // The same one-second throttle keeps rapid taps from opening the captcha dialog twice.
        RxView.clicks(binding.captchaCodeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> startCaptcha());

        // Paired with the unregister in onDestroy; without it onLoginEvent is never delivered.
        EventBus.getDefault().register(this);
    }

    /**
     * 开始易盾验证码验证
     */
    private void startCaptcha() {
        // Every outcome is handed to verifyCaptcha, which moves to the main thread before touching
        // views, so these callbacks do not have to run on it.
        CaptchaListener listener = new CaptchaListener() {
            // Local to this listener; it holds the name of the last outcome passed on to
            // verifyCaptcha.
            private String captchaState = "";

            @Override
            public void onReady() {
            }

            @Override
            public void onCancel() {
                // Cancel, close and error all clear captchaPassed and show the not_pass look. When
                // captchaFlag is on, this turns isInputValid false until the captcha is solved
                // again.
                captchaPassed = false;
                captchaState = "not_pass";
                verifyCaptcha("not_pass", "");
            }

            @Override
            public void onClose() {
                captchaPassed = false;
                captchaState = "not_pass";
                verifyCaptcha("not_pass", "");
            }

            @Override
            public void onError(int i, String s) {
                captchaPassed = false;
                captchaState = "not_pass";
                verifyCaptcha("not_pass", "");
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                // Only a non-empty validate is stored and sets captchaPassed, through the first
                // call; an empty one shows "fail". The trailing call passes "" and so only
                // repaints. For example, on success the first call stores the value and the second
                // repaints the success state.
                if (!TextUtils.isEmpty(validate)) {
                    captchaState = "success";
                    verifyCaptcha("success", validate);
                } else {
                    captchaPassed = false;
                    captchaState = "fail";
                }
                verifyCaptcha(captchaState, "");
            }
        };
        // captchaId comes from the stored config and is null when none was loaded.
        CaptchaHelper.showCaptcha(this, captchaId, listener);
    }

    /**
     * 更新验证码的颜色显示
     */
    private void applyCaptchaState(boolean isCommitted, String captchaState) {
        // Maps a state name to a background, text color, two icons and a text. "success", "fail"
        // and "not_pass" have their own looks, and anything else, including "", gets the
        // start-verification look. With isCommitted true, each branch uses the same verX
        // background and green text, while the icons and text still follow the state.
        Drawable left, right;

        switch (captchaState) {
            case "success":
                if (isCommitted) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_success));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.captcha_success_text_color));
                }
                left = ContextCompat.getDrawable(this, R.drawable.ic_captcha_success);
                binding.captchaLeftIcon.setImageDrawable(left);
                right = ContextCompat.getDrawable(this, R.drawable.ic_captcha_success_right);
                binding.captchaRightIcon.setImageDrawable(right);
                binding.captchaDescriptionText.setText(R.string.captcha_success);
                break;
            case "fail":
                if (isCommitted) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
                }
                left = ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail);
                binding.captchaLeftIcon.setImageDrawable(left);
                right = ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right);
                binding.captchaRightIcon.setImageDrawable(right);
                binding.captchaDescriptionText.setText(R.string.captcha_fail);
                break;
            // not_pass shares fail's background, text color and right icon; only its left icon and
            // text differ.
            case "not_pass":
                if (isCommitted) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
                }
                left = ContextCompat.getDrawable(this, R.drawable.ic_captcha_not_pass);
                binding.captchaLeftIcon.setImageDrawable(left);
                right = ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right);
                binding.captchaRightIcon.setImageDrawable(right);
                binding.captchaDescriptionText.setText(R.string.captcha_not_pass);
                break;
            default:
                if (isCommitted) {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
                } else {
                    binding.captchaCodeView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_start_verification));
                    binding.captchaDescriptionText.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
                }
                left = ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification);
                binding.captchaLeftIcon.setImageDrawable(left);
                right = ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification_right);
                binding.captchaRightIcon.setImageDrawable(right);
                binding.captchaDescriptionText.setText(R.string.captcha_verification);
                break;
        }
    }

    /**
     * 验证码验证
     *
     * @param success 验证结果成功或者失败
     */
    @SuppressLint("CheckResult")
    public void verifyCaptcha(String success, String validate) {
        // Emits the state once, subscribing on io and observing on the main thread, so the view
        // updates below run on the UI thread whatever thread the SDK called from.
        Observable.<String>create(emitter -> emitter.onNext(success))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    applyCaptchaState(false, s);
                    //验证通过后，需要将返回的validate值传递给后台
                    if (!TextUtils.isEmpty(validate)) {
                        this.validate = validate;
                        captchaPassed = true;
                        if (isInputValid()) {
                            binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
                        } else {
                            binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_gray);
                        }
                    }
                    // Recomputes the button look from the current form. For example, with both
                    // fields filled, captchaFlag true and captchaPassed true it gets the chatbet
                    // background; if either field is empty it gets the gray one.
                    if (isInputValid()) {
                        binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
                    } else {
                        binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_gray);
                    }
                });

    }

    @Override
    public void performLogin() {
        // With anti-cheat on, the token dialog runs first and loginWithYdToken builds the request
        // once it supplies a token. Otherwise the request is built here.
        if (antiCheatFlag) {
            CaptchaHelper.showYdTokenDialog(this, getSupportFragmentManager(), this::loginWithYdToken);
        } else {
            LoginRequest request = new LoginRequest();
            request.setUserCode(binding.usernameInput.getText().toString());
            // The password goes through encryptPassword before it is put in the request, while the
            // username is sent as typed.
            request.setPassword(TextParseUtils.encryptPassword(binding.passwordInput.getText().toString()));
            if (captchaFlag) {//验证码未开启时，请求不添加验证码参数
                request.setYdNECaptchaValidate(validate);
            }
            presenter.requestLogin(request);
        }
    }

    /**
     * 校验信息是否完善
     *
     * @return true 完善 false 不完善
     */
    @Override
    public boolean isInputValid() {
        // Checks the username, then the password, then the captcha. With captchaFlag false, two
        // non-empty fields are enough. TextUtils.isEmpty treats only null or zero length as empty,
        // so whitespace still counts as filled.
        if (TextUtils.isEmpty(binding.usernameInput.getText())) {
            return false;
        }

        if (TextUtils.isEmpty(binding.passwordInput.getText())) {
            return false;
        }

        if (captchaFlag) {//验证码开关打开时
            return captchaPassed;
        }

        return true;
    }

    /**
     * Left empty, so this screen does nothing when asked to hide a loading indicator.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void navigateToVerify(String number, String targetId) {
        // Sends the presenter's number and targetId, the typed username and the password, under
        // the keys number, targetId, id and value. The password is encrypted the same way as in
        // performLogin.
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("targetId", targetId);
        bundle.putString("id", binding.usernameInput.getText().toString());
        bundle.putString("value", TextParseUtils.encryptPassword(binding.passwordInput.getText().toString()));
        startActivityWithBundle(LoginVerifyActivity.class, bundle);
    }

    @Override
    public void onBannerClick(BannerItem bannerItem) {
        // Null or empty URLs are ignored. Only URLs beginning with "http" are opened; any other
        // scheme does nothing.
        if (TextUtils.isEmpty(bannerItem.getUrl())) {
            return;
        }
        if (bannerItem.getUrl().startsWith("http") || bannerItem.getUrl().startsWith("https")) {
            AppUtils.openUrl(this, bannerItem.getUrl());
        }
    }

    @Override
    public void onCaptchaReset() {
        // Does nothing when the captcha is off. Otherwise it clears validate to "" and
        // captchaPassed and shows the start look, so the captcha must be solved again before the
        // button takes the chatbet background.
        if (captchaFlag) {
            applyCaptchaState(false, "");
            validate = "";
            captchaPassed = false;
            if (isInputValid()) {
                binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
            } else {
                binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_gray);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Matches by view id; each branch corresponds to one of the listeners set in onCreate.
        if (view.getId() == binding.backLoginButton.getId()) {//返回按钮
            presenter.onBackClick();
        } else if (view.getId() == binding.registerText.getId()) {//注册按钮
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivityWithTransition(intent);
        } else if (view.getId() == binding.freeTrialText.getId()) {//免费试用入口跳转
            Intent intent = new Intent(this, FreeTrialActivity.class);
            startActivityWithTransition(intent);
        } else if (view.getId() == binding.forgetPasswordText.getId()) {//找回密码
            // The verify screen opens only when the online-service config is on; otherwise only a
            // toast is shown.
            if (AppConfig.serviceOnlineConfig.getValue(this)) {
                Intent intent = new Intent(this, VerifyUserActivity.class);
                startActivityWithTransition(intent);
            } else {
                ToastUtils.showToast(R.string.please_contact_online_server, this);
            }
        } else if (view.getId() == binding.passwordToggleIcon.getId()) {//显示隐藏密码
            // The flag is flipped before it is applied: HideReturnsTransformationMethod shows
            // plain text and PasswordTransformationMethod masks it.
            isPasswordVisible = !isPasswordVisible;
            if (isPasswordVisible) {
                binding.passwordToggleIcon.setImageResource(R.drawable.ic_agent_pwd_visible);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordToggleIcon.setImageResource(R.drawable.ic_agent_pwd_invisible);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to just after the last character after the switch.
            binding.passwordInput.setSelection(binding.passwordInput.getText().toString().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no LoginEvent is handled while the presenter is torn down.
        // CaptchaHelper is released only after super.onDestroy.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
        CaptchaHelper.release();
    }
    /**
     * Delivered on the main thread. Any LoginEvent closes this screen with RESULT_OK, whatever it
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finishWithResult();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is told about stop and pause before the super call, and about start and
        // resume after it.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK lets the caller tell a finished login from closeScreen, which finishes without
        // setting a result and so returns RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    private void initViews() {
        // Each field gets its own watcher with the same logic, so an edit in either field
        // recomputes the button look.
        binding.usernameInput.addTextChangedListener(new InputWatcher());
        binding.passwordInput.addTextChangedListener(new InputWatcher());

        //是否显示免费试用入口
        ViewAnimUtils.setVisibleOrGone(binding.registerDividerText, AppConfig.registerEnabledConfig.getValue(this));
        // The free trial entry and the divider before it are shown or hidden together, from the
        // same registerEnabledConfig value.
        ViewAnimUtils.setVisibleOrGone(binding.freeTrialText, AppConfig.registerEnabledConfig.getValue(this));
        //加载banner图片
        String bannerUrl = AppConfig.bannerUrlConfig.getValue(this);
        // No image is loaded when the configured banner URL is null or empty.
        if (!TextUtils.isEmpty(bannerUrl)) {
            ImageLoader.load(binding.playIcon, bannerUrl, this);
        }
    }

    /**
     * 监听用户名和密码的输入，验证成功后更换登录按钮样式
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so the button look follows the form as it is typed.
            if (isInputValid()) {
                binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
            } else {
                binding.loginButton.setBackgroundResource(R.drawable.shape_round_corner_gray);
            }
        }
    }
    public void loadLoginFilter() {
        // The login config is stored as JSON. A null or empty string leaves captchaId,
        // antiCheatFlag and captchaFlag at their defaults.
        String string = AppConfig.loginConfigPreference.getString(this);
        if(!TextUtils.isEmpty(string)){
            LoginConfig loginConfig= new Gson().fromJson(string, new TypeToken<LoginConfig>() {
            }.getType());
            // A null config or a missing loginFilter leaves all three fields unchanged.
            if (loginConfig != null && loginConfig.getLoginFilter() != null) {
                captchaId = loginConfig.getLoginFilter().getCaptchaId();
                antiCheatFlag = loginConfig.getLoginFilter().isAntiCheatFlag();
                captchaFlag = loginConfig.getLoginFilter().isCaptchaFlag();
                if(antiCheatFlag){
                    // The preload uses the config's product number and runs only when anti-cheat
                    // is on, the case in which performLogin opens the token dialog.
                    CaptchaHelper.preload(this, loginConfig.getProductNumber());
                }
            }
        }
    }
    /**
     * 登录时使用二次验证
     */
    private void loginWithYdToken(String token) {
        // Builds the same request as performLogin's direct path and adds the token returned by the
        // dialog.
        LoginRequest request = new LoginRequest();
        request.setUserCode(binding.usernameInput.getText().toString());
        request.setPassword(TextParseUtils.encryptPassword(binding.passwordInput.getText().toString()));
        if (captchaFlag) {//验证码未开启时，请求不添加验证码参数
            request.setYdNECaptchaValidate(validate);
        }
        request.setYdtoken(token);
        presenter.requestLogin(request);
    }
}
