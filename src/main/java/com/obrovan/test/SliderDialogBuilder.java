/*
 * Wraps an AlertDialog whose custom layout holds a seek-bar slider or an odds grid, three scale
 * tabs, an amount field, labels and two buttons. Configuration fields set before the first show()
 * are applied to the views by the inner DialogViews constructor, which creates, shows and wires
 * the dialog. Later show() calls only reshow that dialog. Tab clicks go through
 * ButtonClickHandler, which highlights the chosen tab and reports a scale factor of 1, 0.1 or 0.01
 * to the ScaleListener. Most setters write directly into the view fields that DialogViews fills.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alpha.common.widget.NestingGridView;
import com.alpha.origin.entity.betting.BettingOdds;

import java.util.List;

/**
 * Builds and shows a dialog with a slider or grid picker, three scale tabs and an input field. Its
 * views exist only after the first show(), so a setter that touches a view before then throws on
 * the null field.
 */
public class SliderDialogBuilder {

    private final Context context;
    private LinearLayout sliderLayout;
    private AlertDialog dialog;
    private DialogViews views;
    private CharSequence title;
    /**
     * Zero means no title resource. When title text is also set, the text is applied after the
     * resource and wins.
     */
    private int titleRes;
    /**
     * -1 means unset for this field and for both button label resources; DialogViews skips each
     * one while it is -1.
     */
    private int backgroundRes = -1;
    /**
     * False until the first show(); it decides whether show() builds the dialog or only reshows
     * it.
     */
    private boolean shown = false;
    private boolean cancelable;
    private Drawable background;
    private View customContent;
    private View customView;
    private NestingGridView gridView;
    private PickerAdapter adapter;
    private int primaryButtonTextRes = -1;
    private String primaryButtonText;
    private int secondaryButtonTextRes = -1;
    private String secondaryButtonText;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView titleView;
    private TextView messageView;
    private EditText inputField;
    /**
     * Holds a color value, not a resource id; it is passed to setBackgroundColor for the selected
     * tab.
     */
    private final int themeRes;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView hintView;
    private ScaleListener scaleListener;
    private SeekBar seekBar;
    View.OnClickListener primaryListener;
    View.OnClickListener secondaryListener;
    private Button primaryButton;
    private Button secondaryButton;
    /**
     * This field is static and shared by every instance. show() sets it, and within this class
     * only dismiss() clears it.
     */
    public static boolean isShowing;

    public SliderDialogBuilder(Context context) {
        this.context = context;
        this.themeRes = AppUtils.getDefaultThemeColor(context);
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private boolean isEmptyText(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Each call adds another watcher, and earlier ones stay attached.
     */
    public SliderDialogBuilder addAmountWatcher(TextWatcher textWatcher) {
        inputField.addTextChangedListener(textWatcher);
        return this;
    }

    /**
     * Throws if called before the first show(), because dialog is only created then.
     */
    public void dismiss() {
        isShowing = false;
        dialog.dismiss();
    }

    public PickerAdapter getOddsAdapter() {
        return this.adapter;
    }

    public EditText getAmountInput() {
        return inputField;
    }

    /**
     * Does nothing until showOddsList has created an adapter.
     */
    public SliderDialogBuilder refreshOddsList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    public SliderDialogBuilder setOdds(String labelOne) {
        this.labelOne.setText(labelOne);
        return this;
    }

    public SliderDialogBuilder setBonus(String labelTwo) {
        this.labelTwo.setText(labelTwo);
        return this;
    }

    /**
     * The value is kept for the build step and, once the views exist, is also pushed straight to
     * the dialog.
     */
    public SliderDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (this.views != null) {
            this.views.setCancelableFlags(cancelable);
        }
        return this;
    }

    public void setOnRateChangedListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    /**
     * The label and listener are read only while the dialog is first built, so call this before
     * the first show().
     */
    public SliderDialogBuilder setNegativeButton(int str, View.OnClickListener onClickListener) {
        this.secondaryButtonTextRes = str;
        this.secondaryListener = onClickListener;
        return this;
    }

    public SliderDialogBuilder setBetCount(String title) {
        titleView.setText(title);
        return this;
    }

    public SliderDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * The label and listener are read only while the dialog is first built, so call this before
     * the first show().
     */
    public SliderDialogBuilder setPositiveButton(int str, View.OnClickListener onClickListener) {
        this.primaryButtonTextRes = str;
        this.primaryListener = onClickListener;
        return this;
    }

    public SliderDialogBuilder setTotalAmount(String str) {
        messageView.setText(str);
        return this;
    }

    /**
     * A null listener is ignored and the previous one stays. Before show() the call does nothing.
     */
    public SliderDialogBuilder setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        if (this.seekBar != null) {
            if (onSeekBarChangeListener != null) {
                this.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
            }
        }
        return this;
    }

    /**
     * Unlike the text setters, this is ignored without error before show() because seekBar is
     * null-checked.
     */
    public SliderDialogBuilder setMaxProgress(int i) {
        if (seekBar != null) {
            seekBar.setMax(i);
        }
        return this;
    }

    /**
     * str must be non-null, since its length places the cursor at the end; "25" leaves it at index
     * 2. The input filter also runs on this text, so "0" set into an empty field becomes "1".
     */
    public SliderDialogBuilder setUnitAmount(String str) {
        inputField.setText(str);
        this.inputField.setSelection(str.length());
        return this;
    }

    public SliderDialogBuilder setRebateText(String str) {
        hintView.setText(str);
        return this;
    }

    /**
     * The first call builds everything in DialogViews, whose constructor also shows the dialog.
     * Later calls reshow the same dialog without rereading the configuration fields.
     */
    public void show() {
        if (!this.shown) {
            this.views = new DialogViews();
        } else {
            this.dialog.show();
        }
        this.shown = true;
        isShowing = true;
    }

    /**
     * Switches to slider mode by hiding the grid and showing the slider; showOddsList does the
     * reverse.
     */
    public SliderDialogBuilder showSingleOdds() {
        ViewAnimUtils.setVisibleOrGone(gridView, false);
        ViewAnimUtils.setVisibleOrGone(sliderLayout, true);
        return this;
    }

    /**
     * Replaces any earlier adapter, so getOddsAdapter() and refreshOddsList() act on the latest list.
     */
    public SliderDialogBuilder showOddsList(List<BettingOdds> gridItems, boolean isShowBottomLabel) {
        ViewAnimUtils.setVisibleOrGone(gridView, true);
        ViewAnimUtils.setVisibleOrGone(sliderLayout, false);
        adapter = new PickerAdapter(context, isShowBottomLabel);
        adapter.setItems(gridItems);
        gridView.setAdapter(adapter);
        return this;
    }

    /**
     * Receives the step chosen by a tab: 1, 0.1 or 0.01.
     */
    public interface ScaleListener {
        void onScaleChanged(float f);
    }

    private class ButtonClickHandler implements View.OnClickListener {
        private ButtonClickHandler() {
        }

        /**
         * Each matching branch highlights the clicked tab with themeRes, resets the other two to
         * the plain colors, and then reports its factor; tapping tabThree reports 0.01f. Clicks
         * from any other view do nothing.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == IdRes.tabOne) {
                tabOne.setTextColor(ContextCompat.getColor(context, ColorRes.selectedTabText));
                tabOne.setBackgroundColor(themeRes);
                tabTwo.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabTwo.setBackgroundResource(ColorRes.tabBackground);
                tabThree.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabThree.setBackgroundResource(ColorRes.tabBackground);
                if (scaleListener != null) {
                    scaleListener.onScaleChanged(1f);
                }
            } else if (view.getId() == IdRes.tabTwo) {
                tabOne.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabOne.setBackgroundResource(ColorRes.tabBackground);
                tabTwo.setTextColor(ContextCompat.getColor(context, ColorRes.selectedTabText));
                tabTwo.setBackgroundColor(themeRes);
                tabThree.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabThree.setBackgroundResource(ColorRes.tabBackground);
                if (scaleListener != null) {
                    scaleListener.onScaleChanged(0.1f);
                }
            } else if (view.getId() == IdRes.tabThree) {
                tabOne.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabOne.setBackgroundResource(ColorRes.tabBackground);
                tabTwo.setTextColor(ContextCompat.getColor(context, ColorRes.tabText));
                tabTwo.setBackgroundResource(ColorRes.tabBackground);
                tabThree.setTextColor(ContextCompat.getColor(context, ColorRes.selectedTabText));
                tabThree.setBackgroundColor(themeRes);
                if (scaleListener != null) {
                    scaleListener.onScaleChanged(0.01f);
                }
            }
        }

    }

    /**
     * Built once per builder by the first show(). Its constructor creates the dialog, inflates the
     * layout into the dialog's window, stores view references in the outer fields, and applies the
     * configuration saved before showing.
     */
    @SuppressLint("InflateParams")
    private class DialogViews {
        private final LinearLayout buttonBar;
        private final TextView titleText;
        private final Window window;

        private DialogViews() {
            // The dialog is shown before its window content is set, so AlertDialog's own layout
            // setup has already run and cannot overwrite the inflated view.
            dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            ButtonClickHandler buttonClickHandler;
            buttonClickHandler = new ButtonClickHandler();
            if (dialog.getWindow() != null) {
                // Clear FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the input field can show the keyboard
                dialog.getWindow().clearFlags(131080);
                dialog.getWindow().setSoftInputMode(15);
            }
            window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Inflated with no parent; the window becomes its parent through setContentView below.
            View inflate = LayoutInflater.from(context).inflate(LayoutResIds.sliderDialog, null);
            inflate.setFocusable(true);
            inflate.setFocusableInTouchMode(true);
            window.setBackgroundDrawableResource(DrawableRes2.dialogBackground);
            window.setContentView(inflate);
            titleText = window.findViewById(IdRes.dialogTitle);
            buttonBar = window.findViewById(IdRes.buttonBar);
            seekBar = window.findViewById(IdRes.seekBar);
            sliderLayout = window.findViewById(IdRes.sliderLayout);
            titleView = window.findViewById(IdRes.titleLabel);
            messageView = window.findViewById(IdRes.messageLabel);
            inputField = window.findViewById(IdRes.inputField);
            tabOne = window.findViewById(IdRes.tabOne);
            tabOne.setOnClickListener(buttonClickHandler);
            tabTwo = window.findViewById(IdRes.tabTwo);
            tabTwo.setOnClickListener(buttonClickHandler);
            tabThree = window.findViewById(IdRes.tabThree);
            tabThree.setOnClickListener(buttonClickHandler);
            labelOne = window.findViewById(IdRes.labelOne);
            labelTwo = window.findViewById(IdRes.labelTwo);
            hintView = window.findViewById(IdRes.hintLabel);
            // tabFour is looked up only so it can receive the same unit label as tabOne.
            TextView tabFour = window.findViewById(IdRes.tabFour);
            primaryButton = buttonBar.findViewById(IdRes.primaryButton);
            secondaryButton = buttonBar.findViewById(IdRes.secondaryButton);
            gridView = window.findViewById(IdRes.gridView);
            // Every change to the field passes through filterZero, including text set in code.
            inputField.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterZero(source, start, end, dest, dstart, dend)});
            // customContent replaces whatever the layout already holds in that container.
            if (customContent != null) {
                LinearLayout linearLayout = window.findViewById(IdRes.customContent);
                linearLayout.removeAllViews();
                linearLayout.addView(customContent);
            }
            tabOne.setText(AppConfig.unitLabel.get(context));
            tabFour.setText(AppConfig.unitLabel.get(context));
            if (titleRes != 0) {
                setTitleRes(titleRes);
            }
            if (title != null) {
                setTitleText(title);
            }
            // Resource labels are applied first and string labels after, so a non-empty string
            // overrides a resource label. A button with neither keeps the visibility its layout
            // gives it.
            if (primaryButtonTextRes != -1) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(primaryButtonTextRes);
                primaryButton.setOnClickListener(primaryListener);
                if (isLollipopOrLater()) {
                    primaryButton.setElevation(0);
                }
            }
            if (secondaryButtonTextRes != -1) {
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText(secondaryButtonTextRes);
                secondaryButton.setOnClickListener(secondaryListener);
                if (isLollipopOrLater()) {
                    secondaryButton.setElevation(0);
                }
            }
            if (!isEmptyText(primaryButtonText)) {
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(primaryButtonText);
                primaryButton.setOnClickListener(primaryListener);
                if (isLollipopOrLater()) {
                    primaryButton.setElevation(0);
                }
            }
            if (!isEmptyText(secondaryButtonText)) {
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText(secondaryButtonText);
                secondaryButton.setOnClickListener(secondaryListener);
                if (isLollipopOrLater()) {
                    secondaryButton.setElevation(0);
                }
            }
            // A background drawable, if set, is applied after the resource and replaces it.
            if (backgroundRes != -1) {
                ((LinearLayout) window.findViewById(IdRes.backgroundLayout)).setBackgroundResource(backgroundRes);
            }
            if (background != null) {
                ViewCompat.setBackground(window.findViewById(IdRes.backgroundLayout), background);
            }
            if (customView != null) {
                setCustomView(customView);
            }
            // Read from the field at build time. setCancelable changes it later through
            // setCancelableFlags.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
        }

        // A "0" typed into an empty field becomes "1"
        private static CharSequence filterZero(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
            if (s.toString().equals("0")) {
                if (dest.toString().length() == 0) {
                    return "1";
                }
            }
            return null;
        }

        /**
         * Called by setCancelable after the build; it covers both the back button and touches
         * outside the dialog.
         */
        public void setCancelableFlags(boolean isCancelable) {
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setCancelable(isCancelable);
        }

        /**
         * Stretches the view to match its container in both directions. If the layout has no such
         * container, the view is not added.
         */
        public void setCustomView(View customView) {
            customView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            LinearLayout lnContent = window.findViewById(IdRes.customViewContainer);
            if (lnContent != null) {
                lnContent.removeAllViews();
                lnContent.addView(customView);
            }
        }

        public void setTitleRes(int titleRes) {
            titleText.setText(titleRes);
        }

        public void setTitleText(CharSequence title) {
            titleText.setText(title);
        }

    }

}
