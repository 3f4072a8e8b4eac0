/*
 * Gives code that uses the activity_agent_register layout typed handles on its root and eleven
 * child views: a title bar with back button and title, a switch, four text inputs, a bonus label
 * with a seek bar, and a submit button. inflate builds the tree and passes it to bind, which can
 * also wrap a tree inflated elsewhere. Every listed view is required. bind resolves them in field
 * order and throws on the first one absent, so a layout edit that drops an id fails when the
 * layout is bound rather than at first use.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_agent_register (one field per view the screen uses). */
public final class ActivityAgentRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * Must be declared in the layout as SwitchCompat or a subclass; a plain platform Switch under
     * this id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SwitchCompat agentSwitch;

    @NonNull
    public final EditText userIdInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final SeekBar bonusSeekBar;

    @NonNull
    public final Button submitButton;

    /**
     * Arguments are positional and several share a type, so a reordered call in bind would compile
     * yet wire the wrong views; this order must match the call at the end of bind.
     */
    private ActivityAgentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull SwitchCompat agentSwitch, @NonNull EditText userIdInput, @NonNull EditText passwordInput, @NonNull EditText nameInput, @NonNull EditText phoneInput, @NonNull TextView bonusText, @NonNull SeekBar bonusSeekBar, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.agentSwitch = agentSwitch;
        this.userIdInput = userIdInput;
        this.passwordInput = passwordInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.bonusText = bonusText;
        this.bonusSeekBar = bonusSeekBar;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attachment, when requested,
        // happens in the separate addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_agent_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgentRegisterBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it names the view that was
        // missing, and the error message then resolves that id.
        int id;
        missingId:
        {
            // Lookups run in field order, so when several ids are absent only the first in this
            // sequence is reported, for example title_bar ahead of back_button.
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.agent_switch;
            SwitchCompat agentSwitch = ViewBindings.findChildViewById(rootView, id);
            if (agentSwitch == null) {
                break missingId;
            }

            id = R.id.user_id_input;
            EditText userIdInput = ViewBindings.findChildViewById(rootView, id);
            if (userIdInput == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.bonus_text;
            TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.bonus_seek_bar;
            SeekBar bonusSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (bonusSeekBar == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityAgentRegisterBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, agentSwitch, userIdInput, passwordInput, nameInput, phoneInput, bonusText, bonusSeekBar, submitButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // submit_button is reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
