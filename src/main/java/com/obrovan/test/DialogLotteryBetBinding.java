/*
 * Gives typed access to the sixteen views of the dialog_lottery_bet layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind, which
 * resolves every view before creating the binding, so a binding never exists with a view missing.
 * One child is a CountdownView from the shared widget library, so the view with that id in the
 * layout must be of that class.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.CountdownView;
import com.alpha.tg0519.R;

/**
 * Binding of layout/dialog_lottery_bet.xml.
 */
public final class DialogLotteryBetBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * closeButton, periodUnitView, clearButton and submitButton are typed only as View, so any
     * view class in the layout satisfies them.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final ImageView lotteryIcon;

    @NonNull
    public final TextView lotteryNameText;

    @NonNull
    public final TextView playNameText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final View periodUnitView;

    /**
     * Declared as CountdownView, so bind fails with ClassCastException if the view with this id in
     * the layout is of another class.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final TextView lotteryNumberText;

    @NonNull
    public final TextView betCountText;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountText;

    /**
     * amountInput is the only editable field; amountText and totalAmountText are plain TextViews.
     */
    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final View clearButton;

    @NonNull
    public final TextView totalAmountText;

    @NonNull
    public final View submitButton;

    /**
     * Private; bind is the only way to get an instance, and it passes every argument non-null.
     */
    private DialogLotteryBetBinding(@NonNull LinearLayout rootView, @NonNull View closeButton, @NonNull ImageView lotteryIcon, @NonNull TextView lotteryNameText, @NonNull TextView playNameText, @NonNull TextView periodText, @NonNull View periodUnitView, @NonNull CountdownView countdownView, @NonNull TextView lotteryNumberText, @NonNull TextView betCountText, @NonNull TextView amountLabel, @NonNull TextView amountText, @NonNull EditText amountInput, @NonNull TextView currencyText, @NonNull View clearButton, @NonNull TextView totalAmountText, @NonNull View submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.lotteryIcon = lotteryIcon;
        this.lotteryNameText = lotteryNameText;
        this.playNameText = playNameText;
        this.periodText = periodText;
        this.periodUnitView = periodUnitView;
        this.countdownView = countdownView;
        this.lotteryNumberText = lotteryNumberText;
        this.betCountText = betCountText;
        this.amountLabel = amountLabel;
        this.amountText = amountText;
        this.amountInput = amountInput;
        this.currencyText = currencyText;
        this.clearButton = clearButton;
        this.totalAmountText = totalAmountText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLotteryBetBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: nothing is attached, and the root's XML layout_ attributes have no
        // parent to turn them into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLotteryBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned view is the layout root that bind expects; the
        // parent only shapes LayoutParams and is attached to by hand below. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_lottery_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLotteryBetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that after any break it holds the id that was not
        // found.
        int id;
        // The sixteen lookups run in alphabetical order of the id names, so when several views are
        // missing the error names the first of them in that order.
        missingId: {
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.amountLabel;
            TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.betCountText;
            TextView betCountText = ViewBindings.findChildViewById(rootView, id);
            if (betCountText == null) {
                break missingId;
            }
            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.countdownView;
            // The generic lookup is cast to CountdownView at this assignment, so a view of another
            // class throws here instead of reaching the null check.
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }
            id = R.id.currencyText;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }
            id = R.id.lotteryIcon;
            ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
            if (lotteryIcon == null) {
                break missingId;
            }
            id = R.id.lotteryNameText;
            TextView lotteryNameText = ViewBindings.findChildViewById(rootView, id);
            if (lotteryNameText == null) {
                break missingId;
            }
            id = R.id.lotteryNumberText;
            TextView lotteryNumberText = ViewBindings.findChildViewById(rootView, id);
            if (lotteryNumberText == null) {
                break missingId;
            }
            id = R.id.periodText;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }
            id = R.id.periodUnitView;
            View periodUnitView = ViewBindings.findChildViewById(rootView, id);
            if (periodUnitView == null) {
                break missingId;
            }
            id = R.id.playNameText;
            TextView playNameText = ViewBindings.findChildViewById(rootView, id);
            if (playNameText == null) {
                break missingId;
            }
            id = R.id.submitButton;
            View submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.totalAmountText;
            TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountText == null) {
                break missingId;
            }
            // Arguments follow the field order, not the lookup order; the root cast throws
            // ClassCastException for a root that is not a LinearLayout.
            return new DialogLotteryBetBinding((LinearLayout) rootView, closeButton, lotteryIcon, lotteryNameText, playNameText, periodText, periodUnitView, countdownView, lotteryNumberText, betCountText, amountLabel, amountText, amountInput, currencyText, clearButton, totalAmountText, submitButton);
        }
        // getResourceName turns the int id back into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
