/*
 * Gives typed access to the nine views of the dialog_grab_banker layout, whose root must be a
 * FrameLayout. inflate builds the view tree and passes the root to bind; bind looks each view up
 * in turn and stops at the first one missing, throwing a NullPointerException named after it. Once
 * built, the binding only hands out references and holds no other state.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/dialog_grab_banker.xml.
 */
public final class DialogGrabBankerBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind makes a root of any other class fail with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * outsideView, backgroundView, cancelView and confirmView are typed only as View, so any view
     * class in the layout satisfies them.
     */
    @NonNull
    public final View outsideView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final LinearLayout closeView;

    @NonNull
    public final TextView optionZeroView;

    @NonNull
    public final TextView optionOneView;

    @NonNull
    public final TextView optionTwoView;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final View cancelView;

    @NonNull
    public final View confirmView;

    private DialogGrabBankerBinding(@NonNull FrameLayout rootView, @NonNull View outsideView, @NonNull View backgroundView, @NonNull LinearLayout closeView, @NonNull TextView optionZeroView, @NonNull TextView optionOneView, @NonNull TextView optionTwoView, @NonNull EditText amountInput, @NonNull View cancelView, @NonNull View confirmView) {
        this.rootView = rootView;
        this.outsideView = outsideView;
        this.backgroundView = backgroundView;
        this.closeView = closeView;
        this.optionZeroView = optionZeroView;
        this.optionOneView = optionOneView;
        this.optionTwoView = optionTwoView;
        this.amountInput = amountInput;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGrabBankerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): detached, and the root gets no LayoutParams from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrabBankerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the layout root, not the parent; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_grab_banker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGrabBankerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in alphabetical order of the id names, not field order, so with several views
        // missing the error names the alphabetically first; id is updated before each lookup so it
        // is always the one that failed.
        missingId: {
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }
            id = R.id.cancelView;
            View cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }
            id = R.id.closeView;
            // findChildViewById is generic, so if the view with this id is not a LinearLayout the
            // assignment throws ClassCastException rather than reaching the null check.
            LinearLayout closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.confirmView;
            View confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            id = R.id.optionOneView;
            TextView optionOneView = ViewBindings.findChildViewById(rootView, id);
            if (optionOneView == null) {
                break missingId;
            }
            id = R.id.optionTwoView;
            TextView optionTwoView = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoView == null) {
                break missingId;
            }
            id = R.id.optionZeroView;
            TextView optionZeroView = ViewBindings.findChildViewById(rootView, id);
            if (optionZeroView == null) {
                break missingId;
            }
            id = R.id.outsideView;
            View outsideView = ViewBindings.findChildViewById(rootView, id);
            if (outsideView == null) {
                break missingId;
            }
            // Arguments follow the field order, not the lookup order.
            return new DialogGrabBankerBinding((FrameLayout) rootView, outsideView, backgroundView, closeView, optionZeroView, optionOneView, optionTwoView, amountInput, cancelView, confirmView);
        }
        // The message ends with the full package:type/name resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
