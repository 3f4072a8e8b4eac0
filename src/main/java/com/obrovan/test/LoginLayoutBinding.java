/*
 * Binds the login screen layout to typed fields: inflate builds it from R.layout.activity_login,
 * and bind looks up each required child by id and passes them all to a private constructor. The
 * ConstraintLayout root fills both rootView and layoutRoot, so these two fields point at one view.
 * tvTitle takes its id from io.rong.imkit.R, while every other id comes from com.alpha.tg0519.R.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.ArcView;
import com.alpha.common.widget.BackButton;
import com.alpha.tg0519.R;

public final class LoginLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView avSector;

  @NonNull
  public final BackButton backLoginButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final ImageView passwordToggleIcon;

  @NonNull
  public final ImageView captchaLeftIcon;

  @NonNull
  public final ImageView captchaRightIcon;

  @NonNull
  public final ImageView ivLotteryType;

  @NonNull
  public final ImageView ivPasswordIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView ivUsernameIcon;

  /**
   * Holds the view found under R.id.layout_login_captcha. captchaLeftIcon, captchaRightIcon,
   * captchaDescriptionText and captchaCodeView likewise come from the iv_login_captcha_left,
   * iv_login_captcha_right, tv_login_captcha_description and v_login_captcha_code ids.
   */
  @NonNull
  public final ConstraintLayout captchaLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ScrollView scrollLogin;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView registerDividerText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView captchaDescriptionText;

  /**
   * Found through io.rong.imkit.R.id.tv_title, an id from another package's R class; it must still
   * match a view inside activity_login.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers must cast to reach anything more specific; the same holds for
   * the five view*Bg fields.
   */
  @NonNull
  public final View captchaCodeView;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewPasswordBg;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewUsernameBg;

  /**
   * Assigns each argument to its field in order, renaming several on the way: btnLogin to
   * loginButton, imagePasswordSwitch to passwordToggleIcon, ivPlay to playIcon, layoutLoginCaptcha
   * to captchaLayout, textLoginFreeTrail to freeTrialText and vLoginCaptchaCode to
   * captchaCodeView. The argument order must match bind's constructor call exactly, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView avSector,
      @NonNull BackButton backLogin, @NonNull Button btnLogin,
      @NonNull EditText editLoginPassword, @NonNull EditText editLoginUsername,
      @NonNull ImageView imagePasswordSwitch, @NonNull ImageView ivLoginCaptchaLeft,
      @NonNull ImageView ivLoginCaptchaRight, @NonNull ImageView ivLotteryType,
      @NonNull ImageView ivPasswordIcon, @NonNull ImageView ivPlay,
      @NonNull ImageView ivUsernameIcon, @NonNull ConstraintLayout layoutLoginCaptcha,
      @NonNull ConstraintLayout layoutRoot, @NonNull ScrollView scrollLogin,
      @NonNull TextView textLoginForgetPwd, @NonNull TextView textLoginFreeTrail,
      @NonNull TextView textLoginRegister, @NonNull TextView textLoginRegisterDivider,
      @NonNull TextView textLoginWechat, @NonNull TextView tvLoginCaptchaDescription,
      @NonNull TextView tvTitle, @NonNull View vLoginCaptchaCode, @NonNull View viewContentBg,
      @NonNull View viewPasswordBg, @NonNull View viewTitleBg, @NonNull View viewTopBg,
      @NonNull View viewUsernameBg) {
    this.rootView = rootView;
    this.avSector = avSector;
    this.backLoginButton = backLogin;
    this.loginButton = btnLogin;
    this.passwordInput = editLoginPassword;
    this.usernameInput = editLoginUsername;
    this.passwordToggleIcon = imagePasswordSwitch;
    this.captchaLeftIcon = ivLoginCaptchaLeft;
    this.captchaRightIcon = ivLoginCaptchaRight;
    this.ivLotteryType = ivLotteryType;
    this.ivPasswordIcon = ivPasswordIcon;
    this.playIcon = ivPlay;
    this.ivUsernameIcon = ivUsernameIcon;
    this.captchaLayout = layoutLoginCaptcha;
    this.layoutRoot = layoutRoot;
    this.scrollLogin = scrollLogin;
    this.forgetPasswordText = textLoginForgetPwd;
    this.freeTrialText = textLoginFreeTrail;
    this.registerText = textLoginRegister;
    this.registerDividerText = textLoginRegisterDivider;
    this.wechatText = textLoginWechat;
    this.captchaDescriptionText = tvLoginCaptchaDescription;
    this.tvTitle = tvTitle;
    this.captchaCodeView = vLoginCaptchaCode;
    this.viewContentBg = viewContentBg;
    this.viewPasswordBg = viewPasswordBg;
    this.viewTitleBg = viewTitleBg;
    this.viewTopBg = viewTopBg;
    this.viewUsernameBg = viewUsernameBg;
  }

  /**
   * Returns the top-level ConstraintLayout that bind received, not a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated detached, and its root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so the returned root is the layout itself
    // rather than the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the view it was seeking,
    // so the code after the block reports exactly that one. When two views are missing, the one
    // checked first is named.
    missingId: {
      id = R.id.av_sector;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which sends control to the break.
      ArcView avSector = ViewBindings.findChildViewById(rootView, id);
      if (avSector == null) {
        break missingId;
      }

      id = R.id.back_login;
      BackButton backLogin = ViewBindings.findChildViewById(rootView, id);
      if (backLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_login_password;
      EditText editLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPassword == null) {
        break missingId;
      }

      id = R.id.edit_login_username;
      EditText editLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (editLoginUsername == null) {
        break missingId;
      }

      id = R.id.image_login_password_switch;
      ImageView imagePasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordSwitch == null) {
        break missingId;
      }

      id = R.id.iv_login_captcha_left;
      ImageView ivLoginCaptchaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCaptchaLeft == null) {
        break missingId;
      }

      id = R.id.iv_login_captcha_right;
      ImageView ivLoginCaptchaRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginCaptchaRight == null) {
        break missingId;
      }

      id = R.id.iv_lottery_type;
      ImageView ivLotteryType = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryType == null) {
        break missingId;
      }

      id = R.id.iv_password_icon;
      ImageView ivPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_username_icon;
      ImageView ivUsernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUsernameIcon == null) {
        break missingId;
      }

      id = R.id.layout_login_captcha;
      ConstraintLayout layoutLoginCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginCaptcha == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.scroll_login;
      ScrollView scrollLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogin == null) {
        break missingId;
      }

      id = R.id.text_login_forget_pwd;
      TextView textLoginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (textLoginForgetPwd == null) {
        break missingId;
      }

      id = R.id.text_login_free_trail;
      TextView textLoginFreeTrail = ViewBindings.findChildViewById(rootView, id);
      if (textLoginFreeTrail == null) {
        break missingId;
      }

      id = R.id.text_login_register;
      TextView textLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (textLoginRegister == null) {
        break missingId;
      }

      id = R.id.text_login_register_divider;
      TextView textLoginRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (textLoginRegisterDivider == null) {
        break missingId;
      }

      id = R.id.text_login_wechat;
      TextView textLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (textLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_login_captcha_description;
      TextView tvLoginCaptchaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCaptchaDescription == null) {
        break missingId;
      }

      // Uses the id from io.rong.imkit.R; if the layout's title view carries a different id, this
      // lookup fails and the error names the io.rong.imkit resource.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_login_captcha_code;
      View vLoginCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (vLoginCaptchaCode == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_password_bg;
      View viewPasswordBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordBg == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_username_bg;
      View viewUsernameBg = ViewBindings.findChildViewById(rootView, id);
      if (viewUsernameBg == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; rootView is cast again for the rootView
      // field, and layoutRoot fills its own slot.
      return new LoginLayoutBinding((ConstraintLayout) rootView, avSector, backLogin, btnLogin,
          editLoginPassword, editLoginUsername, imagePasswordSwitch, ivLoginCaptchaLeft,
          ivLoginCaptchaRight, ivLotteryType, ivPasswordIcon, ivPlay, ivUsernameIcon,
          layoutLoginCaptcha, layoutRoot, scrollLogin, textLoginForgetPwd, textLoginFreeTrail,
          textLoginRegister, textLoginRegisterDivider, textLoginWechat, tvLoginCaptchaDescription,
          tvTitle, vLoginCaptchaCode, viewContentBg, viewPasswordBg, viewTitleBg, viewTopBg,
          viewUsernameBg);
    }
    // id holds the last value assigned before the break; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
