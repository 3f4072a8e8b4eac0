/*
 * Holds typed references to the views of the activity_lottery layout, so a screen can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up nine required children by id in a fixed order. It builds the immutable holder only when every
 * one is found, and otherwise throws naming the first missing id. getRoot then returns the
 * LinearLayout root for the caller to display.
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

/** View binding for activity_lottery. */
public final class ActivityLotteryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root has any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * Both notice fields are typed as NoticeSwitchTextView, so the views behind tv_top_notice and
   * tv_bottom_notice must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoticeSwitchTextView topNotice;

  @NonNull
  public final NoticeSwitchTextView bottomNotice;

  @NonNull
  public final TextView firstEntry;

  @NonNull
  public final TextView secondEntry;

  @NonNull
  public final TextView infoCenter;

  @NonNull
  public final TextView banker;

  private ActivityLotteryBinding(@NonNull LinearLayout rootView, @NonNull View statusBarSpace, @NonNull ImageView back, @NonNull TextView title, @NonNull NoticeSwitchTextView topNotice, @NonNull NoticeSwitchTextView bottomNotice, @NonNull TextView firstEntry, @NonNull TextView secondEntry, @NonNull TextView infoCenter, @NonNull TextView banker) {
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.back = back;
    this.title = title;
    this.topNotice = topNotice;
    this.bottomNotice = bottomNotice;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.infoCenter = infoCenter;
    this.banker = banker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so it uses parent only to build layout params and attaching is
    // done by hand below. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before checking the result. A null result breaks out of the labeled
    // block with id still naming the view that was not found. For example, if tv_title is absent,
    // statusBarSpace and back are found, id equals R.id.tv_title, and the constructor call is
    // skipped.
    missingId: {
      id = R.id.view_status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_top_notice;
      NoticeSwitchTextView topNotice = ViewBindings.findChildViewById(rootView, id);
      if (topNotice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notice;
      NoticeSwitchTextView bottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_first_entry;
      TextView firstEntry = ViewBindings.findChildViewById(rootView, id);
      if (firstEntry == null) {
        break missingId;
      }

      id = R.id.tv_second_entry;
      TextView secondEntry = ViewBindings.findChildViewById(rootView, id);
      if (secondEntry == null) {
        break missingId;
      }

      id = R.id.tv_info_center;
      TextView infoCenter = ViewBindings.findChildViewById(rootView, id);
      if (infoCenter == null) {
        break missingId;
      }

      id = R.id.tv_banker;
      TextView banker = ViewBindings.findChildViewById(rootView, id);
      if (banker == null) {
        break missingId;
      }

      return new ActivityLotteryBinding((LinearLayout) rootView, statusBarSpace, back, title, topNotice, bottomNotice, firstEntry, secondEntry, infoCenter, banker);
    }
    // getResourceName turns the int id into its full package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
