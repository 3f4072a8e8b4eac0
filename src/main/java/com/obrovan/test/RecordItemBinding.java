/*
 * Binds the record_item layout to typed fields. inflate creates the row and bind finds its four
 * child views by id, failing at once with the name of the first id it cannot find. The holder then
 * takes those fields, so no lookup happens while rows are being bound.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for the record_item layout: a red packet receipt row with avatar, user code, time and amount.
 */
public final class RecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView receiveUserCodeText;

  @NonNull
  public final TextView receiveTimeText;

  @NonNull
  public final TextView moneyText;

  private RecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView receiveUserCodeText, @NonNull TextView receiveTimeText, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.receiveUserCodeText = receiveUserCodeText;
    this.receiveTimeText = receiveTimeText;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and only added by hand afterwards, so inflate
    // returns the row itself rather than the parent, and bind searches inside the row. The parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it still names the view
    // that was missing, and the error message can print its resource name.
    int id;
    // A labelled block serves as the single exit for a missing view. Every failed lookup breaks
    // out of the block to the throw, and only a full set of views reaches the return.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.receive_user_code_text;
      TextView receiveUserCodeText = ViewBindings.findChildViewById(rootView, id);
      if (receiveUserCodeText == null) {
        break missingId;
      }

      id = R.id.receive_time_text;
      TextView receiveTimeText = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecordItemBinding((LinearLayout) rootView, avatarImage, receiveUserCodeText, receiveTimeText, moneyText);
    }
    // The id found missing is turned into its full resource name for the error, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
