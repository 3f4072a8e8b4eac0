/*
 * Holds the balance label, two spinners, the amount field and the transfer button of
 * fragment_credit_conversion, each found once by id so callers avoid repeated lookups. Instances
 * come only from bind, reached directly or through either inflate overload. bind looks up each
 * view in turn and stops at the first absent one. The root view must be a LinearLayout, because
 * bind casts it.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/fragment_credit_conversion.xml, looked up by id. */
public final class FragmentCreditConversionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final Spinner fromSpinner;

    @NonNull
    public final Spinner toSpinner;

    @NonNull
    public final EditText amountEdit;

    @NonNull
    public final Button transferButton;

    private FragmentCreditConversionBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText, @NonNull Spinner fromSpinner, @NonNull Spinner toSpinner, @NonNull EditText amountEdit, @NonNull Button transferButton) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.fromSpinner = fromSpinner;
        this.toSpinner = toSpinner;
        this.amountEdit = amountEdit;
        this.transferButton = transferButton;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static FragmentCreditConversionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is added by hand
        // after inflation, which requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_credit_conversion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentCreditConversionBinding bind(@NonNull View view) {
        // Holds the id of the view currently being looked up, so after a break it names the first
        // missing one.
        int id = 0;
        // A break out of this block skips the return and falls through to the throw.
        missingId: {
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.from_spinner;
            Spinner fromSpinner = ViewBindings.findChildViewById(view, id);
            if (fromSpinner == null) {
                break missingId;
            }
            id = R.id.to_spinner;
            Spinner toSpinner = ViewBindings.findChildViewById(view, id);
            if (toSpinner == null) {
                break missingId;
            }
            id = R.id.amount_edit;
            EditText amountEdit = ViewBindings.findChildViewById(view, id);
            if (amountEdit == null) {
                break missingId;
            }
            id = R.id.transfer_button;
            Button transferButton = ViewBindings.findChildViewById(view, id);
            if (transferButton == null) {
                break missingId;
            }
            // Casting throws ClassCastException if the view passed in is not a LinearLayout, even
            // when all five children were found.
            return new FragmentCreditConversionBinding((LinearLayout) view, balanceText, fromSpinner, toSpinner, amountEdit, transferButton);
        }
        // Example: if from_spinner is absent, id still equals R.id.from_spinner and the message
        // ends with id/from_spinner; the later views are never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
