/*
 * Runs a sign-up form whose visible and required fields, captcha mode and prefilled referral code
 * come from stored preferences and from a server config list fetched through the presenter. Every
 * edit re-runs isInputValid to recolor the register button. A throttled tap validates again, may
 * fetch an anti-cheat token, then builds a RegisterRequest in submitRegister for the presenter.
 * Captcha state is shared through captchaPassed and captchaValidateToken, or through the locally
 * drawn image code in verifyCode when captchaFlag is off. The presenter answers through the
 * RegisterView callbacks, and a successful sign-up posts a LoginEvent that this same activity
 * receives to finish itself.
 */
package com.alpha.book.ui.activity.register;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.common.ui.activity.register.AgreementActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;
import com.alpha.tg0519.R;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.AreaCodeItem;
import com.obrovan.test.AreaCodeConfig;
import com.obrovan.test.NameInputWatcher;
import com.obrovan.test.RegisterFieldConfig;
import com.obrovan.test.AreaPickerBuilder;
import com.obrovan.test.RegisterPresenter;
import com.google.gson.Gson;
import com.obrovan.test.LoginEvent;
import com.obrovan.test.RegisterView;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.OptionsPicker;
import com.obrovan.test.CountryCodeUtils;
import com.obrovan.test.UserInfo;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ImageLoader;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.RegisterPresenterImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.obrovan.test.SpecialCharInputFilter;
import com.obrovan.test.RegisterRequest;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.CaptchaManager;
import com.obrovan.test.SysConfigItem;
import com.obrovan.test.AppInstallUtils;
import com.obrovan.test.SecurityConfig;
import com.obrovan.test.TextParseUtils;
import io.reactivex.rxjava3.core.Observable;
import com.obrovan.test.VerifyCodeGenerator;
import com.obrovan.test.Preference;
import com.obrovan.test.AppUtils;
import org.greenrobot.eventbus.EventBus;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.UserSession;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ActivityRegisterBinding;
import com.netease.nis.captcha.CaptchaListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity2 implements RegisterView, NameInputWatcher.Listener, View.OnClickListener { // NOSONAR

	/**
	 * View binding inflated in onCreate; every method here reads and writes the form through it,
	 * so none may run before setContentView.
	 */
	private ActivityRegisterBinding binding;
	/**
	 * Captcha id read from the stored security config in loadRegisterConfig and passed to
	 * CaptchaManager.showCaptcha when the captcha button is tapped.
	 */
	private String captchaId;
	/**
	 * Area code sent with the phone number; set in initInputs, replaced by the picker in
	 * onAreaCodePicked, and saved back to AppConfig.AREA_CODE after a successful sign-up with a
	 * phone.
	 */
	private String selectedAreaCode;
	/**
	 * When true, a tap on register first asks CaptchaManager for a token and submits only from
	 * that callback, and the token is put into the request.
	 */
	private boolean antiCheatFlag = false; // 防作弊
	/**
	 * Chooses the check mode: true shows the captcha button row and requires captchaPassed; false
	 * shows the image code row and compares typed text with verifyCode.
	 */
	private boolean captchaFlag = false;

	/**
	 * The xxxNeeded flags are set by applyRegisterConfig from the server's field config; a needed
	 * field must be filled, while an optional one may be empty but must still pass its format rule
	 * if filled.
	 */
	private boolean realNameNeeded = false;
	private boolean idCardNeeded = false;
	private boolean phoneNeeded = false;
	private boolean wechatNeeded = false;
	private boolean emailNeeded = false;
	private boolean qqNeeded = false;
	/**
	 * Defaults to true, so a visible referral code field stays mandatory unless the server config
	 * says otherwise.
	 */
	private boolean expandCodeNeeded = true;
	/**
	 * Toggled by the eye icons in onClick to switch the password fields between masked and plain
	 * text.
	 */
	private boolean passwordVisible = false;
	private boolean confirmPasswordVisible = false;
	private final boolean initialized = false;
	/**
	 * Area codes from the stored overseas list; index 0 is the default choice and the picker's
	 * selected index maps straight into this list.
	 */
	private final List<AreaCodeItem> areaCodes = new ArrayList<>();

	/**
	 * Characters accepted by filterIdCardChars for a domestic ID number: digits plus x or X, the
	 * latter only as the last of 18 characters.
	 */
	private final String[] idCardChars = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X" };

    /**
     * Checked against the email field in isInputValid, whether the field is needed or optional but
     * filled.
     */
    private final String emailRegex = "^[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?$";

	/**
	 * Five to twenty letters, digits, hyphens or underscores; applied to the WeChat field, not to
	 * the username.
	 */
	private final String usernameRegex = "[-_a-zA-Z0-9]{5,20}";

    /**
     * Eight to fourteen letters and digits that are neither all digits nor all letters, e.g.
     * abc12345 matches while abcdefgh and 12345678 do not.
     */
    private final String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,14}$";

	/**
	 * Text of the current image code, replaced each time refreshCaptcha draws a new one.
	 */
	private String verifyCode;
	/**
	 * Validate token from the captcha library, stored by saveCaptchaToken and sent in the request
	 * only when captchaFlag is on.
	 */
	private String captchaValidateToken;
	/**
	 * True only after a successful captcha; cleared by close, cancel, error, a failed validate,
	 * onCaptchaInvalid and onRegisterFailed.
	 */
	private boolean captchaPassed = false;

	private RegisterPresenter presenter;

	/**
	 * Built anew on each showAreaCodePicker call and used by the picker's submit and cancel
	 * buttons.
	 */
	private OptionsPicker<AreaCodeItem> areaPicker;

	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityRegisterBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.ivBack.setOnClickListener(this);
		binding.tvFreeTrial.setOnClickListener(this);
		binding.ivVerifyCode.setOnClickListener(this);
		binding.tvAgreement.setOnClickListener(this);
		binding.ivPasswordEye.setOnClickListener(this);
		binding.ivConfirmPasswordEye.setOnClickListener(this);
		binding.ivGift.setOnClickListener(this);
		binding.tvAreaCode.setOnClickListener(this);
		// The presenter gets this activity as both context and view, so its results come back
		// through the RegisterView methods below.
		presenter = new RegisterPresenterImpl(this, this);
		// Must come before updateCaptchaVisibility further down, which reads the captchaFlag this
		// sets.
		loadRegisterConfig();
		updateCaptchaButton(false, "");
		initInputs();

		String drawable = AppConfig.REGISTER_BANNER.get(this);
		if (!TextUtils.isEmpty(drawable)) {
			ImageLoader.load(binding.ivBanner, drawable, this);
		}

		drawable = AppConfig.REGISTER_GIFT_ICON.get(this);
		if (!TextUtils.isEmpty(drawable)) {
			ViewAnimUtils.setVisible(binding.ivGift, true);
			ImageLoader.load(binding.ivGift, drawable, this);
		}
		// The answer arrives in onSysConfigLoaded, which may show more fields and redo the captcha
		// layout.
		presenter.loadSysConfig();

		// A referral code already saved locally is shown and locked so it cannot be edited;
		// onExpandCodeInvalid unlocks it again.
		String expandCode = AppConfig.EXPAND_CODE.get(this);
		if (!TextUtils.isEmpty(expandCode)) {
			binding.etExpandCode.setText(expandCode);
			binding.etExpandCode.clearFocus();
			binding.etExpandCode.setFocusable(false);
			binding.etExpandCode.setFocusableInTouchMode(false);
			binding.etExpandCode.setKeyListener(null);
			binding.etExpandCode.setInputType(InputType.TYPE_NULL);
		} else {
			// No saved code, so try the install info: the code is the text after "ttpaste=", cut
			// at "ttcode=" and then at "&". Example: "x=1ttpaste=AB12&y=2" gives "AB12", and
			// "ttpaste=AB12ttcode=9" gives "AB12".
			String infoMassage = AppInstallUtils.getInstallInfo(this);
			// 判断数据并进行数据拆分
			if ((infoMassage != null) && !TextUtils.isEmpty(infoMassage) && infoMassage.contains("ttpaste=")) {
				expandCode = infoMassage.substring((infoMassage.indexOf("ttpaste=") + 8));
				if (expandCode.contains("ttcode=")) {
					expandCode = expandCode.substring(0, expandCode.indexOf("ttcode="));
				}
				if (expandCode.contains("&")) {
					expandCode = expandCode.substring(0, expandCode.indexOf("&"));
				}
				if (!TextUtils.isEmpty(expandCode)) {
					// The extracted code is stored so the next launch takes the first branch, and
					// the field is locked like a saved code.
					AppConfig.EXPAND_CODE.put(expandCode, this);
					binding.etExpandCode.setText(expandCode);
					binding.etExpandCode.clearFocus();
					binding.etExpandCode.setFocusable(false);
					binding.etExpandCode.setFocusableInTouchMode(false);
					binding.etExpandCode.setKeyListener(null);
					binding.etExpandCode.setInputType(InputType.TYPE_NULL);
				}
				// The install info is overwritten after one parse attempt, whether or not a code
				// was found.
				AppInstallUtils.saveInstallInfo(this, "", false);
			}
		}

		updateCaptchaVisibility();

		// throttleFirst passes the first tap and drops further taps in the next second, so one
		// quick double tap cannot send two requests or open two captchas.
		RxView.clicks(binding.btnRegister).throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(this::onRegisterClick);
		RxView.clicks(binding.llCaptchaButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onCaptchaClick);

		RxView.clicks(binding.btnSendSms).throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(this::onSendSmsClick);

		// Registered last in onCreate and unregistered in onDestroy; needed for onLoginEvent to
		// receive the event posted on success.
		EventBus.getDefault().register(this);
	}

	/**
	 * Sets up the area code source, input filters and watchers, the first image code and the
	 * clickable agreement link.
	 */
	private void initInputs() {
		if (DeviceUtils2.isOverseas(this)) {
			Preference areaCodeCfg = AppConfig.AREA_CODE_LIST;
            // A value equal to the default string means no list was stored, so that default itself
            // is used as the single area code.
            if (!areaCodeCfg.get(this).equals(getString(R.string.pref_default_value_area_code))) {
                AreaCodeConfig areaCode = new Gson().fromJson(areaCodeCfg.get(this),
						new TypeToken<AreaCodeConfig>() {
						}.getType());

                for (int i = 0; i < areaCode.getAreaCode().size(); i++) {
                    AreaCodeItem areaCodeVo = new AreaCodeItem();
                    areaCodeVo.setCode(areaCode.getAreaCode().get(i));
                    areaCodes.add(areaCodeVo);
                }
                selectedAreaCode = areaCode.getAreaCode().get(0);
            } else {
                selectedAreaCode = getString(R.string.pref_default_value_area_code);
            }
        } else {
			// Outside the overseas case the area code label is hidden and the phone row shown,
			// with the code taken from the stored AREA_CODE.
			ViewAnimUtils.setVisible(binding.tvAreaCode, false);
			ViewAnimUtils.setVisible(binding.llPhone, true);
			ViewAnimUtils.setVisible(binding.etPhone, true);
			binding.etPhone.setBackgroundResource(R.drawable.shape_round_border_eee);
			selectedAreaCode = AppConfig.AREA_CODE.get(this);
		}

		if ((areaCodes != null && !areaCodes.isEmpty()) && (areaCodes.size() > 0)) {
			binding.tvAreaCode.setText(areaCodes.get(0).getCode());
		}

		// Each InputChangeWatcher recolors the register button after any change, keeping its look
		// in step with isInputValid.
		binding.etUsername.addTextChangedListener(new InputChangeWatcher());

		binding.etPassword.setFilters(new InputFilter[] {
				(source, start, end, dest, dstart, dend) -> filterPassword(source, start, end, dest, dstart, dend) });
		binding.etPassword.addTextChangedListener(new InputChangeWatcher());

		binding.etConfirmPassword.setFilters(new InputFilter[] { (source, start, end, dest, dstart, dend) -> filterConfirmPassword(
				source, start, end, dest, dstart, dend) });
		binding.etConfirmPassword.addTextChangedListener(new InputChangeWatcher());

		// Overseas names go through a special character filter; domestic names use
		// NameInputWatcher, whose afterTextChanged callback lands in this class.
		if (DeviceUtils2.isOverseas(this)) {
			binding.etRealName.setFilters(new InputFilter[] { new SpecialCharInputFilter() });
		} else {
			binding.etRealName.addTextChangedListener(new NameInputWatcher(binding.etRealName, this));
		}
		binding.etEmail.addTextChangedListener(new InputChangeWatcher());

		binding.etIdCard.addTextChangedListener(new InputChangeWatcher());
		List<String> idCardCharSet = Arrays.asList(idCardChars);

		InputFilter idCardChar = (source, start, end, dest, dstart,
				dend) -> filterIdCardChars(idCardCharSet, source, start, end, dest, dstart, dend);

		if (DeviceUtils2.isOverseas(this)) {
			// Overseas ID numbers only strip the listed punctuation and cap the length at 18; the
			// domestic filter allows just idCardChars.
			binding.etIdCard.setFilters(new InputFilter[] { new SpecialCharInputFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/！＠＃＄％︿＆＊（）＿＋／？’＂｜［］｛｝。，＞＜\\\\]"),
					new InputFilter.LengthFilter(18) });
		} else {
			binding.etIdCard.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18), idCardChar });
		}
		binding.etPhone.addTextChangedListener(new InputChangeWatcher());

		binding.etWechat.addTextChangedListener(new InputChangeWatcher());

		binding.etQq.addTextChangedListener(new InputChangeWatcher());

		binding.etExpandCode.addTextChangedListener(new InputChangeWatcher());

		binding.etVerifyCode.addTextChangedListener(new InputChangeWatcher());

		binding.etSmsCode.addTextChangedListener(new InputChangeWatcher());

		binding.cbAgreement.setOnCheckedChangeListener(this::onAgreementChecked);

		// Draws the first image code so verifyCode is set before any comparison.
		refreshCaptcha();

		SpannableStringBuilder spannable = new SpannableStringBuilder(binding.tvAgreement.getText());

		// The span opens the agreement screen, and updateDrawState paints it in the theme color
		// with an underline.
		CountryCodeUtils.setClickableSpan(this, spannable, new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				startActivityClassWithTransition(AgreementActivity.class);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(AppUtils.getThemeColor(RegisterActivity.this));
				ds.setUnderlineText(true);
			}
		});

		binding.tvAgreement.setText(spannable, TextView.BufferType.SPANNABLE);

		// Without LinkMovementMethod the ClickableSpan would not receive taps.
		binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Shows exactly one of the two check rows based on captchaFlag; rerun after the system config
	 * loads.
	 */
	private void updateCaptchaVisibility() {
		if (captchaFlag) {
			ViewAnimUtils.setVisible(binding.llCaptcha, true);
			ViewAnimUtils.setVisible(binding.llVerifyCode, false);
		} else {
			ViewAnimUtils.setVisible(binding.llCaptcha, false);
			ViewAnimUtils.setVisible(binding.llVerifyCode, true);
		}
	}

	/**
	 * Shared watcher whose only work is after the text changes; the two earlier hooks are left
	 * empty.
	 */
	private class InputChangeWatcher implements TextWatcher { // NOSONAR

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			refreshRegisterButton();
		}
	}

	@Override
	public void onDestroy() {
		// The presenter is stopped and the bus unregistered before super, and the captcha manager
		// is released last.
		presenter.onDestroy();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		CaptchaManager.release();
	}

	// 自定义的图形验证按钮样式
	public void updateCaptchaButton(boolean showXLogo, String str) {
		switch (str) {
			case "not_pass":
				if (showXLogo) {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
				} else {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
				}
				binding.ivCaptchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_not_pass));
				binding.ivCaptchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right));
				binding.tvCaptcha.setText(R.string.captcha_not_pass);
				break;
			case "fail":
				if (showXLogo) {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
				} else {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_fail));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.red_ec0022));
				}
				binding.ivCaptchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail));
				binding.ivCaptchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_fail_right));
				binding.tvCaptcha.setText(R.string.captcha_fail);
				break;
			case "success":
				if (showXLogo) {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
				} else {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_success));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.captcha_success_text_color));
				}
				binding.ivCaptchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_success));
				binding.ivCaptchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_success_right));
				binding.tvCaptcha.setText(R.string.captcha_success);
				break;
			default:
				if (showXLogo) {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_versionx));
					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.verX_green_0fcfa6));
				} else {
					binding.llCaptchaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_captcha_start_verification));

					binding.tvCaptcha.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
				}
				binding.ivCaptchaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification));
				binding.ivCaptchaArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_captcha_verification_right));
				binding.tvCaptcha.setText(R.string.captcha_verification);
				break;
		}
	}

	/**
	 * captchaResult carries the validate token and result the status string; verifyCaptchaAsync
	 * passes them in that order.
	 */
	private void onCaptchaVerified(String captchaResult, String result) throws Throwable {
		updateCaptchaButton(false, result);

		saveCaptchaToken(captchaResult);
		refreshRegisterButton();
	}

	/**
	 * Emits the status string unchanged; verifyCaptchaAsync moves it onto the main thread.
	 */
	private static void verifyCaptchaToken(String result, ObservableEmitter emitter) throws Throwable {
		emitter.onNext(result);
	}

	/**
	 * Returning "" drops the typed text and null keeps it. Only a source that is exactly one space
	 * is dropped, so pasted text like "a b" is kept.
	 */
	private static CharSequence filterPassword(CharSequence source, int start, int end, Spanned dest, int dstart, // NOSONAR
			int dend) {// NOSONAR
		if (" ".contentEquals(source)) {// 不允许输入空格
			return "";
		}

		return null;
	}

	private static CharSequence filterConfirmPassword(CharSequence source, int start, int end, Spanned dest, // NOSONAR
			int dstart, int dend) {// NOSONAR
		if (" ".contentEquals(source)) {// 不允许输入空格
			return "";
		}

		return null;
	}

	/**
	 * Rejects the whole inserted text if any character is outside idCardCharSet. An x or X is also
	 * rejected while the field holds fewer than 17 characters, e.g. after 17 digits an X is
	 * accepted as the 18th, but after 5 digits it is dropped.
	 */
	private CharSequence filterIdCardChars(List idCardCharSet, CharSequence source, int start, int end, Spanned dest, // NOSONAR
			int dstart, int dend) {// NOSONAR
		for (int i = 0; i < source.toString().length(); i++) {
			if (!idCardCharSet.contains(String.valueOf(source.charAt(i)))) {
				return "";
			}
			if ((binding.etIdCard.getText().toString().length() < 17)
					&& ("x".equals(String.valueOf(source.charAt(i)))
							|| "X".equals(String.valueOf(source.charAt(i))))) {
				return "";
			}
		}

		return null;
	}

	private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) { // NOSONAR
		refreshRegisterButton();
	}

	/**
	 * Runs the full check again because the button is only recolored, never disabled. Then it
	 * rechecks the image code, the password match and the username format in that order, stopping
	 * at the first failure with a toast and focus.
	 */
	private void onRegisterClick(Object it) throws Exception { // NOSONAR
		if (isInputValid()) {

			// A wrong image code also draws a new image, so the old code cannot be retried.
			if (!captchaFlag && !binding.etVerifyCode.getText().toString().equals(verifyCode)) {
				refreshCaptcha();
				ToastUtils.show(R.string.register_verify_code_intput_error, this);
				binding.etVerifyCode.requestFocus();
				return;
			}

			if (!binding.etPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
				ToastUtils.show(R.string.login_password_donot_match, this);
				binding.etConfirmPassword.requestFocus();
				return;
			}

			// The username, not the password, must match passwordRegex here, so "user_01" is
			// rejected while "abc12345" passes.
			if (!binding.etUsername.getText().toString().matches(passwordRegex)) {
				ToastUtils.show(R.string.login_username_donot_valid, this);
				binding.etUsername.requestFocus();
				return;
			}

			if (antiCheatFlag) {
				// With anti-cheat on, submitRegister runs only from the token callback, receiving
				// the token as its argument.
				CaptchaManager.requestAntiCheatToken(this, getSupportFragmentManager(), this::submitRegister);
			} else {
				submitRegister(null);
			}
		}
	}

	private void onCaptchaClick(Object it) throws Exception {
		startCaptcha();
	}

	/**
	 * Requires a phone number; the presenter gets it with the area code label's text, and
	 * onSmsCodeSent follows on success.
	 */
	private void onSendSmsClick(Object it) throws Exception { // NOSONAR
		if (TextUtils.isEmpty(binding.etPhone.getText())) {
			ToastUtils.show(R.string.my_phone_number_hint, this);
			return;
		}

		presenter.sendSmsCode(binding.etPhone.getText().toString(), binding.tvAreaCode.getText().toString());
	}

	/**
	 * Returns false at the first unmet rule. Username and password must be filled, password at
	 * least 6 characters. Optional fields may stay empty but are checked if filled: overseas ID
	 * and phone need 6 characters, domestic ID 18 and phone 11, QQ 5. Finally the captcha or image
	 * code must pass and the agreement must be checked.
	 */
	private boolean isInputValid() { // NOSONAR

		if (TextUtils.isEmpty(binding.etUsername.getText())) {
			return false;
		} else {
			if (TextUtils.isEmpty(binding.etPassword.getText())) {
				return false;
			} else {
				if (binding.etPassword.getText().length() < 6) {
					return false;
				}
			}
		}

		if (ViewAnimUtils.isVisible(binding.etRealName)) {
			if (realNameNeeded) {
				if (TextUtils.isEmpty(binding.etRealName.getText())) {
					return false;
				}
			}
		}

		if (ViewAnimUtils.isVisible(binding.etIdCard)) {
			if (DeviceUtils2.isOverseas(this)) {
				if (idCardNeeded) {
					if (TextUtils.isEmpty(binding.etIdCard.getText())) {
						return false;
					}
					if (binding.etIdCard.getText().length() < 6) {
						return false;
					}
				} else {
					if (!TextUtils.isEmpty(binding.etIdCard.getText()) && (binding.etIdCard.getText().length() < 6)) {
						return false;
					}
				}
			} else {
				if (idCardNeeded) {
					if (TextUtils.isEmpty(binding.etIdCard.getText())) {
						return false;
					}
					if (binding.etIdCard.getText().length() < 18) {
						return false;
					}
				} else {
					if (!TextUtils.isEmpty(binding.etIdCard.getText()) && (binding.etIdCard.getText().length() < 18)) {
						return false;
					}
				}
			}

		}

		if (ViewAnimUtils.isVisible(binding.llPhone)) {
			if (DeviceUtils2.isOverseas(this)) {
				if (phoneNeeded) {
					if (TextUtils.isEmpty(binding.etPhone.getText())) {
						return false;
					}
					if (binding.etPhone.getText().length() < 6) {
						return false;
					}
					// When the SMS row is shown, a needed phone also needs a non-empty SMS code.
					if (ViewAnimUtils.isVisible(binding.llSmsCode)) {
						if (TextUtils.isEmpty(binding.etSmsCode.getText())) {
							return false;
						}
					}
				} else {
					if (!TextUtils.isEmpty(binding.etPhone.getText()) && (binding.etPhone.getText().length() < 6)) {
						return false;
					}
				}
			} else {
				if (phoneNeeded) {
					if (TextUtils.isEmpty(binding.etPhone.getText())) {
						return false;
					}
					if (binding.etPhone.getText().length() < 11) {
						return false;
					}
					if (ViewAnimUtils.isVisible(binding.llSmsCode)) {
						if (TextUtils.isEmpty(binding.etSmsCode.getText())) {
							return false;
						}
					}
				} else {
					if (!TextUtils.isEmpty(binding.etPhone.getText()) && (binding.etPhone.getText().length() < 11)) {
						return false;
					}
				}
			}

		}

		if (ViewAnimUtils.isVisible(binding.etWechat)) {
			if (wechatNeeded) {
				if (TextUtils.isEmpty(binding.etWechat.getText()) || !binding.etWechat.getText().toString().matches(usernameRegex)) {
					return false;
				}
			} else {
				if (!TextUtils.isEmpty(binding.etWechat.getText())
						&& !binding.etWechat.getText().toString().matches(usernameRegex)) {
					return false;
				}
			}

		}

		if (ViewAnimUtils.isVisible(binding.etEmail)) {
			if (emailNeeded) {
				if (TextUtils.isEmpty(binding.etEmail.getText()) || !binding.etEmail.getText().toString().matches(emailRegex)) {
					return false;
				}
			} else {
				if (!TextUtils.isEmpty(binding.etEmail.getText()) && !binding.etEmail.getText().toString().matches(emailRegex)) {
					return false;
				}
			}
		}

		if (ViewAnimUtils.isVisible(binding.etQq)) {
			if (qqNeeded) {
				if (TextUtils.isEmpty(binding.etQq.getText())) {
					return false;
				}
				if (binding.etQq.getText().length() < 5) {
					return false;
				}
			} else {
				if (!TextUtils.isEmpty(binding.etQq.getText()) && (binding.etQq.getText().length() < 5)) {
					return false;
				}
			}
		}

		if (ViewAnimUtils.isVisible(binding.etExpandCode)) {
			if (expandCodeNeeded) {
				if (TextUtils.isEmpty(binding.etExpandCode.getText())) {
					return false;
				}
			}
		}

		if (TextUtils.isEmpty(binding.etConfirmPassword.getText())) {
			return false;
		}

		// captchaFlag decides which check applies: the captcha result or an exact match of the
		// typed image code with verifyCode.
		if (captchaFlag) {
			if (!captchaPassed) {
				return false;
			}
		} else {
			// 图形验证码
			if (TextUtils.isEmpty(binding.etVerifyCode.getText())
					|| !binding.etVerifyCode.getText().toString().equals(verifyCode)) {
				return false;
			}
		}

		return binding.cbAgreement.isChecked();
	}

	/**
	 * Only swaps the button background between the active and gray shapes; taps still reach
	 * onRegisterClick either way.
	 */
	private void refreshRegisterButton() {
		if (isInputValid()) {
			binding.btnRegister.setBackgroundResource(R.drawable.shape_round_corner_chatbet);
		} else {
			binding.btnRegister.setBackgroundResource(R.drawable.shape_round_corner_gray);
		}
	}

	/**
	 * options1 is the picked index into areaCodes; an index outside the list or a null code leaves
	 * the current choice as it is.
	 */
	private void onAreaCodePicked(int options1, int option2, int options3, View v) { // NOSONAR
		if (areaCodes != null && !areaCodes.isEmpty() && (areaCodes.size() > options1)
				&& areaCodes.get(options1).getCode() != null) {
			String areaCode = areaCodes.get(options1).getCode();
			selectedAreaCode = areaCode;
			binding.tvAreaCode.setText(areaCode);
		}
	}

	/**
	 * A new picker is built on every call, styled through setupPickerLayout, and filled with
	 * areaCodes.
	 */
	public void showAreaCodePicker() { // NOSONAR
		areaPicker = new AreaPickerBuilder(this, this::onAreaCodePicked)
				.setLayoutRes(R.layout.pickerview_options_custom, this::setupPickerLayout)
				.setTitleText("")
				.setDividerColor(ContextCompat.getColor(this, R.color.grey_dedee0))
				.setTextColorCenter(ContextCompat.getColor(this, R.color.colorPrimary))
				.setTextColorOut(ContextCompat.getColor(this, R.color.grey_dedee0))
				.setBgColor(ContextCompat.getColor(this, R.color.white))
				.build();
		areaPicker.setPicker(areaCodes);
		areaPicker.show();
	}

	/**
	 * Replaces the picker's own buttons with handlers that return the selection to
	 * onAreaCodePicked or just close it.
	 */
	private void setupPickerLayout(View view) { // NOSONAR
		view.findViewById(R.id.divider_line).setBackgroundResource(R.color.black_aaaaaa);
		TextView submitBtn = view.findViewById(R.id.btnSubmit);
		submitBtn.setTextColor(ContextCompat.getColor(this, R.color.color_f05a67));

		TextView cancelBtn = view.findViewById(R.id.btnCancel);
		cancelBtn.setTextColor(ContextCompat.getColor(this, R.color.black_aaaaaa));

		RelativeLayout topLayout = view.findViewById(R.id.rv_topbar);

		topLayout.setBackgroundResource(R.color.black_f8f8f8);

		submitBtn.setOnClickListener(this::onPickerSubmit);
		cancelBtn.setOnClickListener(this::onPickerCancel);
	}

	private void onPickerSubmit(View v) { // NOSONAR
		// returnData hands the current selection to onAreaCodePicked before the picker is
		// dismissed.
		areaPicker.returnData();
		areaPicker.dismiss();
	}

	private void onPickerCancel(View v) { // NOSONAR
		areaPicker.dismiss();
	}

	/**
	 * After a code is sent, the phone field and send button are locked so the code stays tied to
	 * that number, and the SMS code field becomes editable.
	 */
	@Override
	public void onSmsCodeSent() {
		binding.btnSendSms.setEnabled(false);

		binding.etPhone.setEnabled(false);

		binding.etSmsCode.setFocusableInTouchMode(true);
		binding.etSmsCode.setEnabled(true);
	}

	@Override
	public void onRegisterSuccess(UserInfo userInfo) { // NOSONAR
		// A null user info leaves the screen open with nothing saved.
		if (userInfo != null) {
			// The session is saved before the event is posted, so subscribers see the new user in
			// storage.
			UserSession.save(this, userInfo);

			LoginEvent event = new LoginEvent();
			event.setUserId(userInfo.getUserId());
			event.setUserCode(userInfo.getUserCode());
			event.setBalance(userInfo.getBalance());
			event.setExpandCode(userInfo.getExpandCode());
			event.setAddDefaultExpand(userInfo.isAddDefaultExpand());
			event.setMaxBonusGroup(userInfo.getBonusGroupName());
			event.setMinBonusGroup(userInfo.getMinBonusGroupName());
			event.setUserName(binding.etUsername.getText().toString());

			if (!TextUtils.isEmpty(binding.etPhone.getText().toString())) {
				AppConfig.AREA_CODE.put(selectedAreaCode, this);
			}

			// onLoginEvent in this class also receives this event and finishes the screen with
			// RESULT_OK.
			EventBus.getDefault().post(event);

			setResult(RESULT_OK);
		}
	}

	/**
	 * Draws a new image and then reads its code, which isInputValid and onRegisterClick compare
	 * with the typed text.
	 */
	private void refreshCaptcha() {
		binding.ivVerifyCode.setImageBitmap(VerifyCodeGenerator.getInstance().createBitmap());
		verifyCode = VerifyCodeGenerator.getInstance().getCode();
	}

	/**
	 * token is the anti-cheat token, or null when anti-cheat is off. The password is encoded with
	 * TextParseUtils before sending.
	 */
	private void submitRegister(String token) {
		RegisterRequest request = new RegisterRequest();

		request.setUserCode(binding.etUsername.getText().toString());
		request.setPassword(TextParseUtils.encode(binding.etPassword.getText().toString()));
		request.setRealName(binding.etRealName.getText().toString());
		request.setIdCard(binding.etIdCard.getText().toString());
		request.setPhone(binding.etPhone.getText().toString());
		request.setWechat(binding.etWechat.getText().toString());
		request.setEmail(binding.etEmail.getText().toString());
		request.setQq(binding.etQq.getText().toString());
		request.setUserType("00");
		// An area code is sent only with a phone number: the selected one, else the first list
		// entry overseas, else the stored AREA_CODE.
		if (!TextUtils.isEmpty(binding.etPhone.getText().toString())) {
			if (!TextUtils.isEmpty(selectedAreaCode)) {
				request.setAreaCode(selectedAreaCode);
			} else {
				if (DeviceUtils2.isOverseas(this)) {
					request.setAreaCode(areaCodes.get(0).getCode());
				} else {
					request.setAreaCode(AppConfig.AREA_CODE.get(this));
				}
			}
		}

		// Referral and SMS codes are sent only when their fields are visible, so hidden fields add
		// nothing to the request.
		if (ViewAnimUtils.isVisible(binding.etExpandCode)) {
			request.setExpandCode(binding.etExpandCode.getText().toString());
		}
		if (ViewAnimUtils.isVisible(binding.etSmsCode)) {
			request.setSmsPhoneCode(binding.etSmsCode.getText().toString());
		}

		if (captchaFlag) {
			request.setYdNECaptchaValidate(captchaValidateToken);
		}

		if (antiCheatFlag) {
			request.setYdtoken(token);
		}

		presenter.register(token, request);
	}

	/**
	 * Parses a JSON object mapping field names to show and need flags. Each known key sets its
	 * field's visibility, required flag and hint; unknown keys are ignored.
	 */
	private void applyRegisterConfig(String value) {
		Map<String, RegisterFieldConfig> keyValueConfig = new Gson().fromJson(value,
				new TypeToken<HashMap<String, RegisterFieldConfig>>() {
				}.getType());

		if ((keyValueConfig != null) && (keyValueConfig.size() > 0)) {
			for (String key : keyValueConfig.keySet()) {// NOSONAR
				switch (key) {
					case "realName":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etRealName, keyValueConfig.get(key).isShow());
							realNameNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = realNameNeeded ? R.string.register_input_realname_hint
										: R.string.register_input_realname_unnecessary_hint;

								binding.etRealName.setHint(hint);
							}
						}
						break;
					case "idCard":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etIdCard, keyValueConfig.get(key).isShow());
							idCardNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = idCardNeeded ? R.string.register_input_idcard_hint
										: R.string.register_input_idcard_unnecessary_hint;

								binding.etIdCard.setHint(hint);
							}
						}
						break;
					case "phone":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.llPhone, keyValueConfig.get(key).isShow());
							ViewAnimUtils.setVisible(binding.etPhone, keyValueConfig.get(key).isShow());
							phoneNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = phoneNeeded ? R.string.register_input_phone_hint
										: R.string.register_input_phone_unnecessary_hint;

								binding.etPhone.setHint(hint);
							}
							// With the SMS switch set to "1", the phone row and SMS row are forced
							// visible and the phone becomes required, whatever the phone entry
							// said.
							if ("1".equals(AppConfig.SMS_VERIFY_SWITCH.get(this))) {
								ViewAnimUtils.setVisible(binding.llSmsCode, true);
								int tempHint = R.string.register_input_phone_hint;
								binding.etPhone.setHint(tempHint);
								ViewAnimUtils.setVisible(binding.llPhone, true);
								ViewAnimUtils.setVisible(binding.etPhone, true);
								phoneNeeded = true;
							} else {
								ViewAnimUtils.setVisible(binding.llSmsCode, false);
							}
						}
						break;
					case "wechat":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etWechat, keyValueConfig.get(key).isShow());
							wechatNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = wechatNeeded ? R.string.register_input_wechat_hint
										: R.string.register_input_wechat_unnecessary_hint;

								binding.etWechat.setHint(hint);
							}
						}
						break;
					case "email":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etEmail, keyValueConfig.get(key).isShow());
							emailNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = emailNeeded ? R.string.register_input_mail_hint
										: R.string.register_input_mail_unnecessary_hint;

								binding.etEmail.setHint(hint);
							}
						}
						break;
					case "qq":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etQq, keyValueConfig.get(key).isShow());
							qqNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = qqNeeded ? R.string.register_input_qq_hint
										: R.string.register_input_qq_unnecessary_hint;

								binding.etQq.setHint(hint);
							}
						}
						break;
					case "expandCode":
						if (keyValueConfig.get(key) != null) {
							ViewAnimUtils.setVisible(binding.etExpandCode, keyValueConfig.get(key).isShow());
							expandCodeNeeded = keyValueConfig.get(key).isNeed();
							if (keyValueConfig.get(key).isShow()) {
								int hint = expandCodeNeeded
										? R.string.register_input_recommender
										: R.string.register_input_recommender_unnecessary;

								binding.etExpandCode.setHint(hint);
							}
						}
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void onExpandCodeInvalid() { // NOSONAR
		AppConfig.EXPAND_CODE.remove(this);
		binding.etExpandCode.setText("");
		binding.etExpandCode.setFocusable(true);
		binding.etExpandCode.setFocusableInTouchMode(true);
		binding.etExpandCode.setInputType(InputType.TYPE_CLASS_TEXT);
	}

	@Override
	public void onSysConfigLoaded(List<SysConfigItem> result) {
		if ((result == null) || (result.size() <= 0)) {
			return;
		} else {
			for (SysConfigItem config : result) {
				switch (config.getKey()) {
					case "ALLOW_PLAY_FOR_FREE":
						ViewAnimUtils.setVisible(binding.tvFreeTrial, "1".equals(config.getValue()));
						AppConfig.ALLOW_PLAY_FOR_FREE.put("1".equals(config.getValue()), this);
						break;
					case "REGISTER_COLUMN":
						applyRegisterConfig(config.getValue());
						break;
					case "TEST_PLAY_MONEY":
						// The free trial screen opened from here tells this amount.
						AppConfig.TRIAL_INFO.put(config.getValue(), this);
						break;
					default:
						break;
				}
			}

			// Rerun because the field config may have changed the layout before the captcha rows
			// are set.
			updateCaptchaVisibility();
		}
	}

	/**
	 * Reads the stored security config JSON; without a register section, captchaFlag and
	 * antiCheatFlag keep their false defaults.
	 */
	private void loadRegisterConfig() {
		Preference registerConfig = AppConfig.SECURITY_CONFIG;
		if (!TextUtils.isEmpty(registerConfig.get(this))) {
			SecurityConfig config = new Gson().fromJson(registerConfig.get(this),
					new TypeToken<SecurityConfig>() {
					}.getType());

			if (config != null && config.getRegister() != null) {
				captchaId = config.getRegister().getCaptchaId();
				antiCheatFlag = config.getRegister().isAntiCheatFlag();
				captchaFlag = config.getRegister().isCaptchaFlag();
				if (antiCheatFlag) {
					// Anti-cheat is set up here so a token can be requested later from
					// onRegisterClick.
					CaptchaManager.initAntiCheat(this, config.getProductNumber());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == binding.ivBack.getId()) {
			finish();
		} else if (v.getId() == binding.tvFreeTrial.getId()) {
			startActivityWithTransition(new Intent(this, FreeTrialActivity.class));
		} else if (v.getId() == binding.ivVerifyCode.getId()) {
			refreshCaptcha();
		} else if (v.getId() == binding.tvAgreement.getId()) {
			// Tapping the agreement text toggles the checkbox, which in turn recolors the register
			// button through onAgreementChecked.
			binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
		} else if (v.getId() == binding.ivPasswordEye.getId()) {
			passwordVisible = !passwordVisible;

			if (passwordVisible) {
				binding.ivPasswordEye.setImageResource(R.drawable.ic_agent_pwd_visible);
				binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				binding.ivPasswordEye.setImageResource(R.drawable.ic_agent_pwd_invisible);
				binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}

			// Moves the cursor to the end, since changing the transformation method can move it.
			binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
		} else if (v.getId() == binding.ivConfirmPasswordEye.getId()) {
			confirmPasswordVisible = !confirmPasswordVisible;

			if (confirmPasswordVisible) {
				binding.ivConfirmPasswordEye.setImageResource(R.drawable.ic_agent_pwd_visible);
				binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				binding.ivConfirmPasswordEye.setImageResource(R.drawable.ic_agent_pwd_invisible);
				binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}

			binding.etConfirmPassword.setSelection(binding.etConfirmPassword.getText().toString().length());
		} else if (v.getId() == binding.ivGift.getId()) {
			showGiftDialog();
		} else if (v.getId() == binding.tvAreaCode.getId()) {
			showAreaCodePicker();
		}
	}

	/**
	 * Shows a gift image dialog that cannot be dismissed by back or outside taps, only by its two
	 * buttons; if the dialog has no window, nothing is shown.
	 */
	private void showGiftDialog() { // NOSONAR
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View itemView = LayoutInflater.from(this)
				.inflate(R.layout.dialog_registered_gift, null);

		ImageView imgContent = itemView.findViewById(R.id.iv_registered_gift_content);
		String drawable = AppConfig.REGISTER_GIFT_IMAGE.get(this);
		if (!TextUtils.isEmpty(drawable)) {
			ImageLoader.load(imgContent, drawable, this);
		}

		builder.setView(itemView);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();

		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			itemView.findViewById(R.id.btn_know).setOnClickListener(v -> onGiftKnowClick(dialog, v));
			itemView.findViewById(R.id.iv_close_gift)
					.setOnClickListener(v -> onGiftCloseClick(dialog, v));

			dialog.show();

			if (dialog.getWindow() != null) {
				// Both -2 values mean wrap content; this is set after show so the window keeps the
				// dialog's own size.
				dialog.getWindow().setLayout(-2, -2);
			}
		}
	}

	private static void onGiftKnowClick(AlertDialog dialog, View v) { // NOSONAR
		dialog.dismiss();
	}

	private static void onGiftCloseClick(AlertDialog dialog, View v) { // NOSONAR
		dialog.dismiss();
	}

	/**
	 * Runs on the main thread for any LoginEvent, including the one this screen posts after
	 * sign-up, and closes it with RESULT_OK.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void afterTextChanged(Editable s) { // NOSONAR
		refreshRegisterButton();
	}

	@Override
	public void closePage() { // NOSONAR
		finish();
	}

	/**
	 * Opens the captcha with captchaId. Close, cancel and error give "not_pass", a validate with a
	 * token gives "success", and one without gives "fail". Each outcome goes through
	 * verifyCaptchaAsync.
	 */
	private void startCaptcha() {
		CaptchaListener captchaListener = new CaptchaListener() {// NOSONAR
			String result = "";

			@Override
			public void onClose() {
				captchaPassed = false;
				result = "not_pass";
				verifyCaptchaAsync(result, "");
			}

			@Override
			public void onCancel() {
				captchaPassed = false;
				result = "not_pass";
				verifyCaptchaAsync(result, "");
			}

			@Override
			public void onReady() {

			}

			@Override
			public void onValidate(String validateResult, String validate, String message) {
				if (!TextUtils.isEmpty(validate)) {
					result = "success";
					verifyCaptchaAsync(result, validate);
				} else {
					captchaPassed = false;
					result = "fail";
				}
				verifyCaptchaAsync(result, "");
			}

			@Override
			public void onError(int code, String message) { // NOSONAR
				captchaPassed = false;
				result = "not_pass";
				verifyCaptchaAsync(result, "");
			}
		};

		CaptchaManager.showCaptcha(this, captchaId, captchaListener);
	}

	/**
	 * An empty token is ignored, so captchaPassed is set to true only when a real token is stored.
	 */
	private void saveCaptchaToken(String str) {
		if (!TextUtils.isEmpty(str)) {
			captchaValidateToken = str;
			captchaPassed = true;
			refreshRegisterButton();
		}
	}

	@SuppressLint("CheckResult")
	public void verifyCaptchaAsync(String str, String result) {
		Observable.<String>create(emitter -> {
			verifyCaptchaToken(str, emitter);
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(captchaResult -> {
					onCaptchaVerified(result, captchaResult);
				});
	}

	@Override
	public void onCaptchaInvalid() { // NOSONAR
		captchaPassed = false;
		refreshRegisterButton();
	}

	@Override
	public void onRegisterFailed(int code) { // NOSONAR
		refreshCaptcha();
		captchaPassed = false;
		updateCaptchaButton(false, "");
		refreshRegisterButton();
	}
}
