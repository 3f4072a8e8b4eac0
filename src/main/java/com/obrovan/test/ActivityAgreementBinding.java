/*
 * Exposes the back view, title bar and twenty-two text views of the activity_agreement layout as
 * typed fields, so code can reach each block of text without its own lookups. The text views
 * follow the layout's sectioning: an intro pair, parts one to nine with one to three views each,
 * and two sub-views named under the first view of part nine. inflate builds the layout and
 * forwards it to bind. bind checks the twenty-four child ids in field order and throws on the
 * first missing one, so every one of them must exist before an instance is created.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * View binding for R.layout.activity_agreement.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed ConstraintLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class can carry the back id without breaking the
   * binding.
   */
  @NonNull
  public final View back;

  /**
   * The layout must declare title_bar as a ConstraintLayout; any other class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The intro pair comes first in both field and lookup order; all text fields are required and
   * none is optional.
   */
  @NonNull
  public final TextView tvIntroFirst;

  @NonNull
  public final TextView tvIntroSecond;

  @NonNull
  public final TextView tvPart1First;

  @NonNull
  public final TextView tvPart1Second;

  @NonNull
  public final TextView tvPart2First;

  @NonNull
  public final TextView tvPart2Second;

  @NonNull
  public final TextView tvPart3First;

  @NonNull
  public final TextView tvPart3Second;

  @NonNull
  public final TextView tvPart4First;

  @NonNull
  public final TextView tvPart4Second;

  @NonNull
  public final TextView tvPart5First;

  @NonNull
  public final TextView tvPart5Second;

  /**
   * Part five is the only section with three numbered views; parts six and eight have a single
   * view each.
   */
  @NonNull
  public final TextView tvPart5Third;

  @NonNull
  public final TextView tvPart6;

  @NonNull
  public final TextView tvPart7First;

  @NonNull
  public final TextView tvPart7Second;

  @NonNull
  public final TextView tvPart8;

  @NonNull
  public final TextView tvPart9First;

  /**
   * These two sub-views are named under part nine's first view; bind looks them up right after
   * tvPart9First and before tvPart9Second.
   */
  @NonNull
  public final TextView tvPart9FirstSubFirst;

  @NonNull
  public final TextView tvPart9FirstSubSecond;

  @NonNull
  public final TextView tvPart9Second;

  @NonNull
  public final TextView tvPart9Third;

  /**
   * All twenty-two text parameters share the TextView type, so swapping two arguments in bind's
   * call would still compile and silently attach text to the wrong field.
   */
  private ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull View back, @NonNull ConstraintLayout titleBar, @NonNull TextView tvIntroFirst, @NonNull TextView tvIntroSecond, @NonNull TextView tvPart1First, @NonNull TextView tvPart1Second, @NonNull TextView tvPart2First, @NonNull TextView tvPart2Second, @NonNull TextView tvPart3First, @NonNull TextView tvPart3Second, @NonNull TextView tvPart4First, @NonNull TextView tvPart4Second, @NonNull TextView tvPart5First, @NonNull TextView tvPart5Second, @NonNull TextView tvPart5Third, @NonNull TextView tvPart6, @NonNull TextView tvPart7First, @NonNull TextView tvPart7Second, @NonNull TextView tvPart8, @NonNull TextView tvPart9First, @NonNull TextView tvPart9FirstSubFirst, @NonNull TextView tvPart9FirstSubSecond, @NonNull TextView tvPart9Second, @NonNull TextView tvPart9Third) {
    this.rootView = rootView;
    this.back = back;
    this.titleBar = titleBar;
    this.tvIntroFirst = tvIntroFirst;
    this.tvIntroSecond = tvIntroSecond;
    this.tvPart1First = tvPart1First;
    this.tvPart1Second = tvPart1Second;
    this.tvPart2First = tvPart2First;
    this.tvPart2Second = tvPart2Second;
    this.tvPart3First = tvPart3First;
    this.tvPart3Second = tvPart3Second;
    this.tvPart4First = tvPart4First;
    this.tvPart4Second = tvPart4Second;
    this.tvPart5First = tvPart5First;
    this.tvPart5Second = tvPart5Second;
    this.tvPart5Third = tvPart5Third;
    this.tvPart6 = tvPart6;
    this.tvPart7First = tvPart7First;
    this.tvPart7Second = tvPart7Second;
    this.tvPart8 = tvPart8;
    this.tvPart9First = tvPart9First;
    this.tvPart9FirstSubFirst = tvPart9FirstSubFirst;
    this.tvPart9FirstSubSecond = tvPart9FirstSubSecond;
    this.tvPart9Second = tvPart9Second;
    this.tvPart9Third = tvPart9Third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater only borrows the
    // parent's layout params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Updated before every lookup, this holds the failing id when control leaves the labeled
    // block.
    int id;
    // A break from any check jumps past the return to the error path; only a run in which all
    // twenty-four lookups succeed reaches the constructor.
    missingId: {
      // back is checked first, so a layout missing everything reports back before title_bar or any
      // text view.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_intro_first;
      TextView tvIntroFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroFirst == null) {
        break missingId;
      }

      id = R.id.tv_intro_second;
      TextView tvIntroSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroSecond == null) {
        break missingId;
      }

      id = R.id.tv_part1_first;
      TextView tvPart1First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart1First == null) {
        break missingId;
      }

      id = R.id.tv_part1_second;
      TextView tvPart1Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart1Second == null) {
        break missingId;
      }

      id = R.id.tv_part2_first;
      TextView tvPart2First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart2First == null) {
        break missingId;
      }

      id = R.id.tv_part2_second;
      TextView tvPart2Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart2Second == null) {
        break missingId;
      }

      id = R.id.tv_part3_first;
      TextView tvPart3First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart3First == null) {
        break missingId;
      }

      id = R.id.tv_part3_second;
      TextView tvPart3Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart3Second == null) {
        break missingId;
      }

      id = R.id.tv_part4_first;
      TextView tvPart4First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart4First == null) {
        break missingId;
      }

      id = R.id.tv_part4_second;
      TextView tvPart4Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart4Second == null) {
        break missingId;
      }

      id = R.id.tv_part5_first;
      TextView tvPart5First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart5First == null) {
        break missingId;
      }

      id = R.id.tv_part5_second;
      TextView tvPart5Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart5Second == null) {
        break missingId;
      }

      id = R.id.tv_part5_third;
      TextView tvPart5Third = ViewBindings.findChildViewById(rootView, id);
      if (tvPart5Third == null) {
        break missingId;
      }

      id = R.id.tv_part6;
      TextView tvPart6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPart6 == null) {
        break missingId;
      }

      id = R.id.tv_part7_first;
      TextView tvPart7First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart7First == null) {
        break missingId;
      }

      id = R.id.tv_part7_second;
      TextView tvPart7Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart7Second == null) {
        break missingId;
      }

      id = R.id.tv_part8;
      TextView tvPart8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPart8 == null) {
        break missingId;
      }

      id = R.id.tv_part9_first;
      TextView tvPart9First = ViewBindings.findChildViewById(rootView, id);
      if (tvPart9First == null) {
        break missingId;
      }

      // Lookup order matches field order, so when several parts are missing the error names the
      // earliest in reading order; for example, tv_part9_first_sub_first is reported ahead of
      // tv_part9_second.
      id = R.id.tv_part9_first_sub_first;
      TextView tvPart9FirstSubFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPart9FirstSubFirst == null) {
        break missingId;
      }

      id = R.id.tv_part9_first_sub_second;
      TextView tvPart9FirstSubSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPart9FirstSubSecond == null) {
        break missingId;
      }

      id = R.id.tv_part9_second;
      TextView tvPart9Second = ViewBindings.findChildViewById(rootView, id);
      if (tvPart9Second == null) {
        break missingId;
      }

      id = R.id.tv_part9_third;
      TextView tvPart9Third = ViewBindings.findChildViewById(rootView, id);
      if (tvPart9Third == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityAgreementBinding((ConstraintLayout) rootView, back, titleBar, tvIntroFirst, tvIntroSecond, tvPart1First, tvPart1Second, tvPart2First, tvPart2Second, tvPart3First, tvPart3Second, tvPart4First, tvPart4Second, tvPart5First, tvPart5Second, tvPart5Third, tvPart6, tvPart7First, tvPart7Second, tvPart8, tvPart9First, tvPart9FirstSubFirst, tvPart9FirstSubSecond, tvPart9Second, tvPart9Third);
    }
    // Resolves the failing id to its resource name, for example the entry tv_part6 when that view
    // is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
