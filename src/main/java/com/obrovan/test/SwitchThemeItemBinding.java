/*
 * Binds the children of the switch_theme_item layout to typed fields so callers skip repeated
 * lookups. inflate creates the layout, and bind resolves each child by id, failing on the first
 * one it cannot find with that view's resource name in the exception. The root doubles as the
 * container field, so both refer to the same ConstraintLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

public final class SwitchThemeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView cornerIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View frameView;

    private SwitchThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
            @NonNull ImageView image, @NonNull ImageView cornerIcon,
            @NonNull ConstraintLayout container, @NonNull TextView nameText,
            @NonNull View frameView) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.image = image;
        this.cornerIcon = cornerIcon;
        this.container = container;
        this.nameText = nameText;
        this.frameView = frameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchThemeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps the layout root, not the parent, as the
        // returned view that bind needs. attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.switch_theme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchThemeItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it still names the view that was
        // missing.
        missingId:
        {
            id = R.id.image_theme_item_arrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_corner_icon;
            ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
            if (cornerIcon == null) {
                break missingId;
            }

            // No lookup here: the root is used as the container, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.text_theme_item_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.v_frame;
            View frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            return new SwitchThemeItemBinding((ConstraintLayout) rootView, arrowImage, image,
                    cornerIcon, container, nameText, frameView);
        }
        // Reached only through a break. getResourceName turns the id into its full resource name
        // for the message, and the error is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
