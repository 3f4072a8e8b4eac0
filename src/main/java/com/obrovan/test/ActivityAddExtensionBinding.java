/*
 * Holds the nineteen views of the add-extension screen plus its ConstraintLayout root. These are a
 * title bar with back button and title, a code input with its text and random-code button, a
 * platform row, a status switch, a bonus seek bar with min and max bonus and rate labels, an
 * agreement text, and submit and confirm buttons. inflate inflates the layout detached, attaches
 * it by hand when asked, and passes the root to bind. bind looks the views up by id in field order
 * and throws NullPointerException naming the first id it cannot find, so a layout lacking any of
 * these ids fails here rather than later.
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

/** Binds activity_add_extension (one field per view the screen uses). */
public final class ActivityAddExtensionBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    /**
     * backButton is declared as a TextView, so the view with id back_button in this layout must be
     * a TextView or a subclass.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * codeInput is the only EditText among the fields; codeText is a separate TextView with its
     * own id.
     */
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final Button randomCodeButton;

    @NonNull
    public final LinearLayout platformLayout;

    @NonNull
    public final TextView platformText;

    @NonNull
    public final TextView statusText;

    /**
     * statusSwitch is declared as SwitchCompat, so the layout must use that class or a subclass
     * for status_switch, not the framework Switch.
     */
    @NonNull
    public final SwitchCompat statusSwitch;

    @NonNull
    public final TextView bonusText;

    /**
     * bonusSeekBar is a framework SeekBar; the four min and max labels after it are plain
     * TextViews with ids of their own.
     */
    @NonNull
    public final SeekBar bonusSeekBar;

    @NonNull
    public final TextView minBonusText;

    @NonNull
    public final TextView minRateText;

    @NonNull
    public final TextView maxBonusText;

    @NonNull
    public final TextView maxRateText;

    @NonNull
    public final TextView agreementText;

    /**
     * Both buttons, submit_button and confirm_button, are required; bind fails if either is
     * absent.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Arguments must follow the field order; each is stored as given, and bind passes only views
     * it has found.
     */
    private ActivityAddExtensionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull EditText codeInput, @NonNull TextView codeText, @NonNull Button randomCodeButton, @NonNull LinearLayout platformLayout, @NonNull TextView platformText, @NonNull TextView statusText, @NonNull SwitchCompat statusSwitch, @NonNull TextView bonusText, @NonNull SeekBar bonusSeekBar, @NonNull TextView minBonusText, @NonNull TextView minRateText, @NonNull TextView maxBonusText, @NonNull TextView maxRateText, @NonNull TextView agreementText, @NonNull Button submitButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.codeText = codeText;
        this.randomCodeButton = randomCodeButton;
        this.platformLayout = platformLayout;
        this.platformText = platformText;
        this.statusText = statusText;
        this.statusSwitch = statusSwitch;
        this.bonusText = bonusText;
        this.bonusSeekBar = bonusSeekBar;
        this.minBonusText = minBonusText;
        this.minRateText = minRateText;
        this.maxBonusText = maxBonusText;
        this.maxRateText = maxRateText;
        this.agreementText = agreementText;
        this.submitButton = submitButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: null parent and no attach, so the caller gets an unattached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root for bind; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_add_extension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddExtensionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            // Each lookup returns null when no descendant has the id, which jumps to the throw
            // below. A found view of a class other than the declared local fails the assignment
            // with ClassCastException instead.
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

            id = R.id.code_input;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.random_code_button;
            Button randomCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (randomCodeButton == null) {
                break missingId;
            }

            id = R.id.platform_layout;
            LinearLayout platformLayout = ViewBindings.findChildViewById(rootView, id);
            if (platformLayout == null) {
                break missingId;
            }

            id = R.id.platform_text;
            TextView platformText = ViewBindings.findChildViewById(rootView, id);
            if (platformText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.status_switch;
            SwitchCompat statusSwitch = ViewBindings.findChildViewById(rootView, id);
            if (statusSwitch == null) {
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

            id = R.id.min_bonus_text;
            TextView minBonusText = ViewBindings.findChildViewById(rootView, id);
            if (minBonusText == null) {
                break missingId;
            }

            id = R.id.min_rate_text;
            TextView minRateText = ViewBindings.findChildViewById(rootView, id);
            if (minRateText == null) {
                break missingId;
            }

            id = R.id.max_bonus_text;
            TextView maxBonusText = ViewBindings.findChildViewById(rootView, id);
            if (maxBonusText == null) {
                break missingId;
            }

            id = R.id.max_rate_text;
            TextView maxRateText = ViewBindings.findChildViewById(rootView, id);
            if (maxRateText == null) {
                break missingId;
            }

            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all nineteen views were found.
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type fails this cast.
            return new ActivityAddExtensionBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, codeInput, codeText, randomCodeButton, platformLayout, platformText, statusText, statusSwitch, bonusText, bonusSeekBar, minBonusText, minRateText, maxBonusText, maxRateText, agreementText, submitButton, confirmButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
