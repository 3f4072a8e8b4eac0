/*
 * Binds the dialog_virtual layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds the text view and the action view by id and wraps them together with the
 * root. If either lookup finds nothing, bind throws a NullPointerException naming that id, so a
 * binding object is only ever made with both views present.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for the dialog_virtual layout: a red packet row with its text and action button.
 */
public final class DialogVirtualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionButton;

  /**
   * Private, so bind is the only way to make a binding, and it checks every view first.
   */
  private DialogVirtualBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the new root comes back rather than the
    // parent. It is added by hand only when asked, and parent must then be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVirtualBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block by break. id then still holds the last id searched, which
    // is the one named in the exception below.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogVirtualBinding((LinearLayout) rootView, contentText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
