/*
 * Gives a phone-number screen typed access to the seven required views of the
 * activity_my_phone_number layout: a back button, the title, the current-number text, two EditText
 * inputs, and the send-code and confirm buttons. inflate creates the view tree and passes it to
 * bind. bind fetches each child by id, stops at the first missing one, and otherwise wraps them
 * all with the LinearLayout root. The references stay fixed for the life of the instance, and
 * getRoot hands the root back to the caller.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_my_phone_number.xml, looked up by id. */
public final class ActivityMyPhoneNumberBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so the layout's root must be of that type or a
     * ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView currentPhoneText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final Button confirmButton;

    private ActivityMyPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView currentPhoneText, @NonNull EditText phoneInput, @NonNull EditText codeInput, @NonNull Button sendCodeButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.currentPhoneText = currentPhoneText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.sendCodeButton = sendCodeButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static ActivityMyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because false is passed; attaching happens only through
        // addView below. With attachToParent true and a null parent, that call throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.activity_my_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMyPhoneNumberBinding bind(@NonNull View view) {
        // The starting 0 is replaced by R.id.back_button before any break can happen, so the error
        // path always names a layout id.
        int id = 0;
        // Each step records the id first and breaks out on null, so after the block id identifies
        // the first absent view. For instance, without code_input, the four earlier views are
        // found and the message names code_input.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.current_phone_text;
            TextView currentPhoneText = ViewBindings.findChildViewById(view, id);
            if (currentPhoneText == null) {
                break missingId;
            }
            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(view, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(view, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.send_code_button;
            Button sendCodeButton = ViewBindings.findChildViewById(view, id);
            if (sendCodeButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new ActivityMyPhoneNumberBinding((LinearLayout) view, backButton, titleText, currentPhoneText, phoneInput, codeInput, sendCodeButton, confirmButton);
        }
        // A missing view is reported at once with its full resource name, instead of yielding a
        // holder with a null field.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
