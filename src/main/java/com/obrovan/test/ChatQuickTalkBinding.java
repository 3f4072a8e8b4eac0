/*
 * Binds the quick talk strip layout, whose root is a LinearLayout holding one required button.
 * bind checks for openButton and throws with its resource name when absent; inflate inflates the
 * layout and then binds it.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding for the chat_quick_talk layout. The chat room's quick talk strip.
 */
public final class ChatQuickTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final Button openButton;

  private ChatQuickTalkBinding(@NonNull LinearLayout rootView, @NonNull Button openButton) {
    this.rootView = rootView;
    // panel is the root itself, not a looked-up child, so panel and getRoot return the same view.
    this.panel = rootView;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuickTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuickTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view manually, so bind gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.chat_quick_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuickTalkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // The cast requires the root, including when this layout is included by another, to be a
      // LinearLayout.
      return new ChatQuickTalkBinding((LinearLayout) rootView, openButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
