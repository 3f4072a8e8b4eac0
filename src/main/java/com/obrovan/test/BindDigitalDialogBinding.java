/*
 * Holds the views of the digital binding dialog layout, each found once by id: the back and close
 * icons, the phone text, the code input, and the send-code, cancel and confirm buttons. inflate
 * builds the layout and hands it to bind. bind builds the binding only when every required child
 * is found, and otherwise throws, naming the first missing id. Callers then use the public fields
 * directly, and getRoot gives the layout's root cast to LinearLayout.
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

/** Views of layout/bind_digital_dialog.xml, looked up by id. */
public final class BindDigitalDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private BindDigitalDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView closeIcon, @NonNull TextView phoneText, @NonNull EditText codeInput, @NonNull Button sendCodeButton, @NonNull Button cancelButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.phoneText = phoneText;
        this.codeInput = codeInput;
        this.sendCodeButton = sendCodeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static BindDigitalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindDigitalDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that bind always runs on the new view itself; attaching is
        // done separately below.
        View view = inflater.inflate(R.layout.bind_digital_dialog, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BindDigitalDialogBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the throw after the block can name
        // the view that was missing. For example, if code_input is absent, id is R.id.code_input
        // at the break.
        int id = 0;
        // Each failed lookup breaks out of this labelled block, skipping the constructor call and
        // landing on the throw.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(view, id);
            if (phoneText == null) {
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
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The root of the layout must be a LinearLayout; any other root type fails this cast
            // with a ClassCastException.
            return new BindDigitalDialogBinding((LinearLayout) view, backButton, closeIcon, phoneText, codeInput, sendCodeButton, cancelButton, confirmButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
