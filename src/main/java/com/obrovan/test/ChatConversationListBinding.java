/*
 * Binds the chat_conversation_list layout to typed fields. inflate creates the view tree, then
 * bind looks up the header, back button, title, tab panel and tab layout by id and builds the
 * binding from them. All five views are required, so a layout missing any of them fails at bind
 * time with the missing id named, rather than later with a null field.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;
import com.obrovan.test.CommonTabLayout;

/**
 * Binding for the chat_conversation_list layout. The private conversation list.
 */
public final class ChatConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View tabPanel;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Private, so a binding is only made through bind, after every view has been found.
   */
  private ChatConversationListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerContainer, @NonNull Button backButton, @NonNull TextView titleText, @NonNull View tabPanel, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.backButton = backButton;
    this.titleText = titleText;
    this.tabPanel = tabPanel;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params; the view is
    // then added by hand below when asked.
    View root = inflater.inflate(R.layout.chat_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConversationListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when a lookup fails and breaks out of the block it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tabPanel;
      View tabPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabPanel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new ChatConversationListBinding((ConstraintLayout) rootView, headerContainer, backButton, titleText, tabPanel, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tabLayout gives a message ending in the full resource name that
    // getResourceName returns for tabLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
