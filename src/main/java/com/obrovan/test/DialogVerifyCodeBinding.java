/*
 * Gives typed access to the nine views of the dialog_verify_code layout, under a LinearLayout
 * root. The layout's ids are snake_case and the fields are their camelCase forms, so
 * R.id.confirm_password_edit becomes confirmPasswordEdit. inflate builds the tree and bind
 * resolves each id in turn, throwing at the first one that is missing.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for R.layout.dialog_verify_code.
 */
public final class DialogVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * closeButton is typed ImageView and sendCodeButton FrameLayout, so the views with these ids
   * must be of those classes or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final FrameLayout sendCodeButton;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final Button submitButton;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private DialogVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull ImageView closeButton, @NonNull EditText codeEdit, @NonNull EditText confirmPasswordEdit, @NonNull EditText passwordEdit, @NonNull EditText phoneEdit, @NonNull FrameLayout sendCodeButton, @NonNull TextView sendCodeText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.closeButton = closeButton;
    this.codeEdit = codeEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.sendCodeButton = sendCodeButton;
    this.sendCodeText = sendCodeText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's XML layout_ attributes become no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; with attachToParent true it is
    // added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after a break can name the view that was
    // missing.
    int id;
    // Lookups go in alphabetical order of the id names, so the first missing view in that order is
    // the one reported.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit;
      EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      FrameLayout sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root class throws ClassCastException here,
      // after all children were found.
      return new DialogVerifyCodeBinding((LinearLayout) rootView, addressText, closeButton, codeEdit, confirmPasswordEdit, passwordEdit, phoneEdit, sendCodeButton, sendCodeText, submitButton);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
