/*
 * View binding for the setting layout. inflate expands the layout detached, and bind looks up 22
 * child views under the root in a fixed order, then passes them with the root to the private
 * constructor. When any lookup returns null, bind throws with that view's resource name, so an
 * existing binding always holds every view. The root must be a ConstraintLayout for the cast in
 * bind.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds setting (one field per view the screen uses). */
public final class SettingBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so a layout whose root is another class fails with
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout checkVersionLayout;

    @NonNull
    public final TextView versionText;

    /**
     * Declared as a plain View, so whatever view class carries update_dot is accepted.
     */
    @NonNull
    public final View updateDot;

    @NonNull
    public final LinearLayout aboutUsLayout;

    @NonNull
    public final TextView aboutUsTitleText;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final LinearLayout lineSwitchLayout;

    @NonNull
    public final LinearLayout servicePhoneLayout;

    @NonNull
    public final TextView servicePhoneText;

    @NonNull
    public final LinearLayout preferencesLayout;

    @NonNull
    public final TextView skinNameText;

    @NonNull
    public final LinearLayout clearCacheLayout;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final LinearLayout versionSwitchLayout;

    @NonNull
    public final LinearLayout systemSettingsLayout;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final LinearLayout currencyLayout;

    @NonNull
    public final TextView currencyText;

    /**
     * The only Button. Like every typed field, a view of another class under its id fails by cast
     * inside bind.
     */
    @NonNull
    public final Button logoutButton;

    /**
     * Called only from bind after every lookup has succeeded, so no field is ever null.
     */
    private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull LinearLayout checkVersionLayout, @NonNull TextView versionText, @NonNull View updateDot, @NonNull LinearLayout aboutUsLayout, @NonNull TextView aboutUsTitleText, @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout lineSwitchLayout, @NonNull LinearLayout servicePhoneLayout, @NonNull TextView servicePhoneText, @NonNull LinearLayout preferencesLayout, @NonNull TextView skinNameText, @NonNull LinearLayout clearCacheLayout, @NonNull TextView cacheSizeText, @NonNull LinearLayout versionSwitchLayout, @NonNull LinearLayout systemSettingsLayout, @NonNull LinearLayout languageLayout, @NonNull TextView regionText, @NonNull LinearLayout currencyLayout, @NonNull TextView currencyText, @NonNull Button logoutButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.checkVersionLayout = checkVersionLayout;
        this.versionText = versionText;
        this.updateDot = updateDot;
        this.aboutUsLayout = aboutUsLayout;
        this.aboutUsTitleText = aboutUsTitleText;
        this.feedbackLayout = feedbackLayout;
        this.lineSwitchLayout = lineSwitchLayout;
        this.servicePhoneLayout = servicePhoneLayout;
        this.servicePhoneText = servicePhoneText;
        this.preferencesLayout = preferencesLayout;
        this.skinNameText = skinNameText;
        this.clearCacheLayout = clearCacheLayout;
        this.cacheSizeText = cacheSizeText;
        this.versionSwitchLayout = versionSwitchLayout;
        this.systemSettingsLayout = systemSettingsLayout;
        this.languageLayout = languageLayout;
        this.regionText = regionText;
        this.currencyLayout = currencyLayout;
        this.currencyText = currencyText;
        this.logoutButton = logoutButton;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have nothing to resolve against, and the tree
     * comes back detached for the caller to place.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflated with attachToRoot false, so that inflate returns the layout's root, which
     * bind needs. With attachToParent true, the parent must be non-null; it receives the root
     * here, after the root's layout params were generated from that parent.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids inside the labelled block. Any null lookup breaks out to the error, and only
     * running past the last check reaches the return.
     */
    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and names the view that
        // was not found.
        int id;
        missingId:
        {
            // Each step writes id before its lookup, so the order decides which id is reported
            // when several views are missing.
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            // The generic lookup casts to the variable's type on assignment. A view of the wrong
            // class under back_button therefore throws ClassCastException here instead of reaching
            // the missing-id message.
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.check_version_layout;
            LinearLayout checkVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkVersionLayout == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.update_dot;
            // Being a plain View, this lookup can fail only by absence, never by class.
            View updateDot = ViewBindings.findChildViewById(rootView, id);
            if (updateDot == null) {
                break missingId;
            }

            id = R.id.about_us_layout;
            LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLayout == null) {
                break missingId;
            }

            id = R.id.about_us_title_text;
            TextView aboutUsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsTitleText == null) {
                break missingId;
            }

            // For example, with both feedback_layout and line_switch_layout absent, the error
            // names feedback_layout, because it is checked first and the break skips the rest.
            id = R.id.feedback_layout;
            LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.line_switch_layout;
            LinearLayout lineSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineSwitchLayout == null) {
                break missingId;
            }

            id = R.id.service_phone_layout;
            LinearLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (servicePhoneLayout == null) {
                break missingId;
            }

            id = R.id.service_phone_text;
            TextView servicePhoneText = ViewBindings.findChildViewById(rootView, id);
            if (servicePhoneText == null) {
                break missingId;
            }

            // The preference, cache and switch rows follow the same pattern. A failure at any of
            // them leaves the views already found unused.
            id = R.id.preferences_layout;
            LinearLayout preferencesLayout = ViewBindings.findChildViewById(rootView, id);
            if (preferencesLayout == null) {
                break missingId;
            }

            id = R.id.skin_name_text;
            TextView skinNameText = ViewBindings.findChildViewById(rootView, id);
            if (skinNameText == null) {
                break missingId;
            }

            id = R.id.clear_cache_layout;
            LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheLayout == null) {
                break missingId;
            }

            id = R.id.cache_size_text;
            TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeText == null) {
                break missingId;
            }

            id = R.id.version_switch_layout;
            LinearLayout versionSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionSwitchLayout == null) {
                break missingId;
            }

            id = R.id.system_settings_layout;
            LinearLayout systemSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemSettingsLayout == null) {
                break missingId;
            }

            id = R.id.language_layout;
            LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.region_text;
            TextView regionText = ViewBindings.findChildViewById(rootView, id);
            if (regionText == null) {
                break missingId;
            }

            id = R.id.currency_layout;
            LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
            if (currencyLayout == null) {
                break missingId;
            }

            id = R.id.currency_text;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            // Last of the 22 checks; passing it is the only way to reach the constructor.
            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // Arguments are matched by position. Swapping two neighbours of the same type, such as
            // two LinearLayouts, would still compile and bind the wrong views.
            return new SettingBinding((ConstraintLayout) rootView, titleBar, backButton, checkVersionLayout, versionText, updateDot, aboutUsLayout, aboutUsTitleText, feedbackLayout, lineSwitchLayout, servicePhoneLayout, servicePhoneText, preferencesLayout, skinNameText, clearCacheLayout, cacheSizeText, versionSwitchLayout, systemSettingsLayout, languageLayout, regionText, currencyLayout, currencyText, logoutButton);
        }
        // getResourceName gives the package:type/entry form, for example ending in
        // :id/logout_button. If the id is not a known resource, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying that name, so callers see a missing view
        // as an NPE.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
