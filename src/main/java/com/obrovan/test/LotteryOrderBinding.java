/*
 * View binding for the order layout: inflate builds it from the layout resource, and bind fetches
 * nineteen required child views by id and wraps them with the LinearLayout root in one immutable
 * object. Lookups happen once, so later access is a plain field read. If any child is absent, bind
 * throws NullPointerException whose message carries the resource name of the first missing id; no
 * partial binding is ever returned.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.HorizontalComputeRecycler;

public final class LotteryOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view as passed to bind, returned by getRoot so callers can add it to a
   * hierarchy or set it as content.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Child references are public and final; once bind returns, each is non-null and matches its id,
   * so callers use them directly instead of calling findViewById.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  /**
   * Declared as the custom HorizontalComputeRecycler, so the view with this id must be that class
   * or a subclass, or bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final HorizontalComputeRecycler numberPicker;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private LotteryOrderBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
      @NonNull TextView titleText, @NonNull EditText inputText, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull LinearLayout layoutFirst, @NonNull ConstraintLayout layoutContainer,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull LinearLayout layoutFourth, @NonNull TextView labelText,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull HorizontalComputeRecycler numberPicker, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth) {
    this.root = root;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.inputText = inputText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutContainer = layoutContainer;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.labelText = labelText;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.numberPicker = numberPicker;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience entry that inflates and binds in one step; call bind directly for a view inflated
   * elsewhere.
   */
  @NonNull
  public static LotteryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent false, so layout params are generated from
    // parent without adding the view; it is added below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.lotteryOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the shared id variable still names
    // the view that failed; checks run in field order, so only the first missing view is reported.
    missingId: {
      id = ViewIds.checkBox;
      // findChildViewById searches below rootView and returns null when no child view has this id.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.iconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ViewIds.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = ViewIds.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = ViewIds.layoutThird;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = ViewIds.layoutFourth;
      LinearLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.listFirst;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = ViewIds.listSecond;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = ViewIds.numberPicker;
      HorizontalComputeRecycler numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = ViewIds.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout's top-level
      // view to be a LinearLayout.
      return new LotteryOrderBinding((LinearLayout) rootView, checkBox, titleText, inputText,
          iconFirst, iconSecond, iconThird, layoutFirst, layoutContainer, layoutSecond, layoutThird,
          layoutFourth, labelText, listFirst, listSecond, numberPicker, textFirst, textSecond,
          textThird, textFourth);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form that Resources
    // uses, so the crash message names the view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
