/*
 * Binds the register screen's layout to typed view references. inflate loads
 * R.layout.activity_register without attaching it, adds it to the parent by hand when asked, and
 * passes the root to bind. bind finds each required child by id and stops at the first one that is
 * absent; otherwise it hands every child to the private constructor, which only stores them. A
 * caller therefore gets either a binding whose fields are all non-null or a NullPointerException
 * naming the missing id. The root RelativeLayout is both getRoot's result and contentLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.tg0519.R;

/**
 * The constructor is private, so every instance comes from bind, and each field holds the child
 * found there under the id noted on it.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to RelativeLayout, so a root of
     * another class ends in ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final BackButton ivBack;

    @NonNull
    public final Button btnRegister;

    /**
     * Bound to R.id.v_register_captcha_code and typed as plain View, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View llCaptchaButton;

    @NonNull
    public final TextView tvCaptcha;

    /**
     * Bound to R.id.iv_register_captcha_left.
     */
    @NonNull
    public final ImageView ivCaptchaIcon;

    @NonNull
    public final ConstraintLayout llCaptcha;

    /**
     * Bound to R.id.iv_register_captcha_right.
     */
    @NonNull
    public final ImageView ivCaptchaArrow;

    /**
     * Bound to R.id.image_register_confirm_password_switch.
     */
    @NonNull
    public final ImageView ivConfirmPasswordEye;

    @NonNull
    public final CheckBox cbAgreement;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText etIdCard;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etPhone;

    /**
     * Bound to the container id R.id.edit_register_phone_layout, while etPhone comes from
     * R.id.edit_register_phone.
     */
    @NonNull
    public final ConstraintLayout llPhone;

    /**
     * Bound to R.id.edit_register_phone_verification.
     */
    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final EditText etQq;

    @NonNull
    public final EditText etRealName;

    /**
     * Bound to R.id.edit_register_recommender.
     */
    @NonNull
    public final EditText etExpandCode;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final EditText etWechat;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ImageView lotteryTypeIcon;

    /**
     * Bound to R.id.image_register_password_switch.
     */
    @NonNull
    public final ImageView ivPasswordEye;

    @NonNull
    public final LinearLayout passwordConfirmLayout;

    @NonNull
    public final LinearLayout passwordLayout;

    /**
     * Bound to R.id.iv_play.
     */
    @NonNull
    public final ImageView ivBanner;

    /**
     * Bound to R.id.phone_verification_button.
     */
    @NonNull
    public final Button btnSendSms;

    /**
     * Bound to R.id.phone_verification_layout.
     */
    @NonNull
    public final ConstraintLayout llSmsCode;

    @NonNull
    public final ImageView ivGift;

    /**
     * Bound to R.id.text_register_test_play.
     */
    @NonNull
    public final TextView tvFreeTrial;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Bound to R.id.rl_title.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Bound to R.id.view_top_bg and typed as plain View.
     */
    @NonNull
    public final View topBackgroundView;

    @NonNull
    public final ImageView ivVerifyCode;

    @NonNull
    public final LinearLayout llVerifyCode;

    /**
     * Stores each argument in its field without checks. Parameter names follow layout ids while
     * field names differ (playIcon goes to ivBanner, captchaCode to llCaptchaButton). bind must
     * therefore pass the arguments in exactly this order, and swapping two arguments of the same
     * type would still compile.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView areaCode,
            @NonNull BackButton backRegister, @NonNull Button btnRegister,
            @NonNull View captchaCode, @NonNull TextView captchaDescriptionText,
            @NonNull ImageView captchaLeft, @NonNull ConstraintLayout captchaLayout,
            @NonNull ImageView captchaRight, @NonNull ImageView confirmPasswordSwitchIcon,
            @NonNull CheckBox checkboxRegisterAgreement, @NonNull RelativeLayout contentLayout,
            @NonNull EditText editRegisterIdcard, @NonNull EditText editRegisterMail,
            @NonNull EditText editRegisterPassword, @NonNull EditText editRegisterPasswordConfirm,
            @NonNull EditText editRegisterPhone, @NonNull ConstraintLayout editRegisterPhoneLayout,
            @NonNull EditText editRegisterPhoneVerification, @NonNull EditText editRegisterQq,
            @NonNull EditText editRegisterRealname, @NonNull EditText editRegisterRecommender,
            @NonNull EditText editRegisterUsername, @NonNull EditText editRegisterVerifyCode,
            @NonNull EditText editRegisterWechat,
            @NonNull LinearLayout inputLayout, @NonNull ImageView lotteryTypeIcon,
            @NonNull ImageView passwordSwitchIcon, @NonNull LinearLayout passwordConfirmLayout,
            @NonNull LinearLayout passwordLayout, @NonNull ImageView playIcon,
            @NonNull Button phoneVerificationButton,
            @NonNull ConstraintLayout phoneVerificationLayout,
            @NonNull ImageView registeredGiftIcon, @NonNull TextView testPlayText,
            @NonNull TextView textRegisterAgreementTip, @NonNull RelativeLayout titleLayout,
            @NonNull View topBackgroundView, @NonNull ImageView verifyCodeIcon,
            @NonNull LinearLayout verifyCodeLayout) {
        this.rootView = rootView;
        this.tvAreaCode = areaCode;
        this.ivBack = backRegister;
        this.btnRegister = btnRegister;
        this.llCaptchaButton = captchaCode;
        this.tvCaptcha = captchaDescriptionText;
        this.ivCaptchaIcon = captchaLeft;
        this.llCaptcha = captchaLayout;
        this.ivCaptchaArrow = captchaRight;
        this.ivConfirmPasswordEye = confirmPasswordSwitchIcon;
        this.cbAgreement = checkboxRegisterAgreement;
        this.contentLayout = contentLayout;
        this.etIdCard = editRegisterIdcard;
        this.etEmail = editRegisterMail;
        this.etPassword = editRegisterPassword;
        this.etConfirmPassword = editRegisterPasswordConfirm;
        this.etPhone = editRegisterPhone;
        this.llPhone = editRegisterPhoneLayout;
        this.etSmsCode = editRegisterPhoneVerification;
        this.etQq = editRegisterQq;
        this.etRealName = editRegisterRealname;
        this.etExpandCode = editRegisterRecommender;
        this.etUsername = editRegisterUsername;
        this.etVerifyCode = editRegisterVerifyCode;
        this.etWechat = editRegisterWechat;
        this.inputLayout = inputLayout;
        this.lotteryTypeIcon = lotteryTypeIcon;
        this.ivPasswordEye = passwordSwitchIcon;
        this.passwordConfirmLayout = passwordConfirmLayout;
        this.passwordLayout = passwordLayout;
        this.ivBanner = playIcon;
        this.btnSendSms = phoneVerificationButton;
        this.llSmsCode = phoneVerificationLayout;
        this.ivGift = registeredGiftIcon;
        this.tvFreeTrial = testPlayText;
        this.tvAgreement = textRegisterAgreementTip;
        this.titleLayout = titleLayout;
        this.topBackgroundView = topBackgroundView;
        this.ivVerifyCode = verifyCodeIcon;
        this.llVerifyCode = verifyCodeLayout;
    }

    /**
     * The covariant return type lets callers use the RelativeLayout without casting the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params written on the root in XML are not turned into
     * LayoutParams at inflation time.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root, which bind
        // needs. With true it would return the parent instead. A non-null parent only lets the
        // inflater build matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after attachToParent was true, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only on inflate's result. The view
     * must be a RelativeLayout, since it is cast twice below.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labeled block to the throw after it. The return
        // inside runs only when all 38 lookups succeed.
        missingId: {
            // Each id is assigned before its lookup, so after a break the variable still holds the
            // id that failed. For example, if area_code is found but back_register is not, id is
            // R.id.back_register when control reaches the throw.
            id = R.id.area_code;
            // findChildViewById returns null when no descendant carries the id. A view with the id
            // but of another class throws ClassCastException at this assignment instead of
            // producing the missing-view error.
            TextView areaCode = ViewBindings.findChildViewById(rootView, id);
            if (areaCode == null) {
                break missingId;
            }

            id = R.id.back_register;
            BackButton backRegister = ViewBindings.findChildViewById(rootView, id);
            if (backRegister == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.checkbox_register_agreement;
            CheckBox checkboxRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRegisterAgreement == null) {
                break missingId;
            }

            id = R.id.edit_register_idcard;
            EditText editRegisterIdcard = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterIdcard == null) {
                break missingId;
            }

            id = R.id.edit_register_mail;
            EditText editRegisterMail = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterMail == null) {
                break missingId;
            }

            id = R.id.edit_register_password;
            EditText editRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPassword == null) {
                break missingId;
            }

            id = R.id.edit_register_password_confirm;
            EditText editRegisterPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.edit_register_phone;
            EditText editRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPhone == null) {
                break missingId;
            }

            id = R.id.edit_register_phone_layout;
            ConstraintLayout editRegisterPhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPhoneLayout == null) {
                break missingId;
            }

            id = R.id.edit_register_phone_verification;
            EditText editRegisterPhoneVerification = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterPhoneVerification == null) {
                break missingId;
            }

            id = R.id.edit_register_qq;
            EditText editRegisterQq = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterQq == null) {
                break missingId;
            }

            id = R.id.edit_register_realname;
            EditText editRegisterRealname = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterRealname == null) {
                break missingId;
            }

            id = R.id.edit_register_recommender;
            EditText editRegisterRecommender = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterRecommender == null) {
                break missingId;
            }

            id = R.id.edit_register_username;
            EditText editRegisterUsername = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterUsername == null) {
                break missingId;
            }

            id = R.id.edit_register_verify_code;
            EditText editRegisterVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterVerifyCode == null) {
                break missingId;
            }

            id = R.id.edit_register_wechat;
            EditText editRegisterWechat = ViewBindings.findChildViewById(rootView, id);
            if (editRegisterWechat == null) {
                break missingId;
            }

            id = R.id.image_register_confirm_password_switch;
            ImageView confirmPasswordSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordSwitchIcon == null) {
                break missingId;
            }

            id = R.id.image_register_password_switch;
            ImageView passwordSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordSwitchIcon == null) {
                break missingId;
            }

            id = R.id.image_register_verify_code;
            ImageView verifyCodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeIcon == null) {
                break missingId;
            }

            id = R.id.iv_lottery_type;
            ImageView lotteryTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (lotteryTypeIcon == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.iv_register_captcha_left;
            ImageView captchaLeft = ViewBindings.findChildViewById(rootView, id);
            if (captchaLeft == null) {
                break missingId;
            }

            id = R.id.iv_register_captcha_right;
            ImageView captchaRight = ViewBindings.findChildViewById(rootView, id);
            if (captchaRight == null) {
                break missingId;
            }

            id = R.id.iv_registered_gift;
            ImageView registeredGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (registeredGiftIcon == null) {
                break missingId;
            }

            id = R.id.layout_register_captcha;
            ConstraintLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
            if (captchaLayout == null) {
                break missingId;
            }

            id = R.id.layout_register_input;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.layout_register_password;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.layout_register_password_confirm;
            LinearLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmLayout == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a lookup. This cast runs only after the
            // lookups above have succeeded, so a missing child among those is reported before a
            // wrongly typed root fails here with ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.layout_register_verify_code;
            LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeLayout == null) {
                break missingId;
            }

            id = R.id.phone_verification_button;
            Button phoneVerificationButton = ViewBindings.findChildViewById(rootView, id);
            if (phoneVerificationButton == null) {
                break missingId;
            }

            id = R.id.phone_verification_layout;
            ConstraintLayout phoneVerificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneVerificationLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.text_register_agreement_tip;
            TextView textRegisterAgreementTip = ViewBindings.findChildViewById(rootView, id);
            if (textRegisterAgreementTip == null) {
                break missingId;
            }

            id = R.id.text_register_test_play;
            TextView testPlayText = ViewBindings.findChildViewById(rootView, id);
            if (testPlayText == null) {
                break missingId;
            }

            id = R.id.tv_register_captcha_description;
            TextView captchaDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (captchaDescriptionText == null) {
                break missingId;
            }

            id = R.id.v_register_captcha_code;
            View captchaCode = ViewBindings.findChildViewById(rootView, id);
            if (captchaCode == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (topBackgroundView == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and contentLayout are
            // the same object. The argument order must match the constructor's parameter list one
            // for one.
            return new ActivityRegisterBinding((RelativeLayout) rootView, areaCode, backRegister,
                    btnRegister, captchaCode, captchaDescriptionText, captchaLeft, captchaLayout,
                    captchaRight, confirmPasswordSwitchIcon, checkboxRegisterAgreement,
                    contentLayout, editRegisterIdcard, editRegisterMail, editRegisterPassword,
                    editRegisterPasswordConfirm, editRegisterPhone, editRegisterPhoneLayout,
                    editRegisterPhoneVerification, editRegisterQq, editRegisterRealname,
                    editRegisterRecommender, editRegisterUsername, editRegisterVerifyCode,
                    editRegisterWechat, inputLayout, lotteryTypeIcon, passwordSwitchIcon,
                    passwordConfirmLayout, passwordLayout, playIcon, phoneVerificationButton,
                    phoneVerificationLayout, registeredGiftIcon, testPlayText,
                    textRegisterAgreementTip, titleLayout, topBackgroundView, verifyCodeIcon,
                    verifyCodeLayout);
        }
        // getResourceName gives the full package:type/entry form. For example, a missing
        // R.id.edit_register_qq is reported with id/edit_register_qq after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name, and no binding is returned
        // on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
