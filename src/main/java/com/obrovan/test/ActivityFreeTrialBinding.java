/*
 * Collects the seven required views of a form layout with a LinearLayout root into final typed
 * fields. Either inflate overload inflates the layout and hands the root to bind, which checks for
 * each view by id in a fixed order and throws naming the first one absent. The constructor is
 * private, so bind is the only way to build an instance.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for R.layout.activity_free_trial.
 */
public final class ActivityFreeTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as TextView, so only TextView methods are reachable without a cast. An EditText in the
   * layout still binds here, since EditText extends TextView.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTrialTip;

  private ActivityFreeTrialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnSubmit, @NonNull CheckBox cbAgreement, @NonNull EditText etPassword, @NonNull TextView etPhone, @NonNull TextView tvAgreement, @NonNull TextView tvTrialTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvAgreement = tvAgreement;
    this.tvTrialTip = tvTrialTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root. With attachToParent true,
    // the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrialBinding bind(@NonNull View rootView) {
    // Assigned at the top of the labeled block before any use, so it needs no initial value.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // A missing checkbox ends the lookups here, leaving id as R.id.cb_agreement for the message,
      // and the later views are never searched for.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_trial_tip;
      TextView tvTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTip == null) {
        break missingId;
      }

      return new ActivityFreeTrialBinding((LinearLayout) rootView, back, btnSubmit, cbAgreement, etPassword, etPhone, tvAgreement, tvTrialTip);
    }
    // Resources.getResourceName gives the full package:id/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
