/*
 * Holds the views of a code-verification screen under a LinearLayout root: a back button, a phone
 * text, a code input, and send-code and submit buttons. inflate creates the tree and hands it to
 * bind. bind resolves the five children in order and throws naming the first missing one;
 * otherwise it builds the binding returned to the caller.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.tg0519.R;

/**
 * View binding for R.layout.activity_login_verify.
 */
public final class ActivityLoginVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under back_button is assigned to this BackButton type, so a different widget
   * there fails with ClassCastException in bind.
   */
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final Button submitButton;

  private ActivityLoginVerifyBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton, @NonNull TextView phoneText, @NonNull EditText codeInput, @NonNull Button sendCodeButton, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneText = phoneText;
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; addView attaches afterwards so that bind sees the
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so once the block is left it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached with all five views found; the root must be a LinearLayout for the cast.
      return new ActivityLoginVerifyBinding((LinearLayout) rootView, backButton, phoneText, codeInput, sendCodeButton, submitButton);
    }
    // For example, without the submit button id is R.id.submit_button and the message ends with
    // package:id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
