/*
 * Holds the four TextViews of the item_agent_extension_row layout under a LinearLayout root. Both
 * inflate forms end in bind. bind looks each view up by id and builds the binding only when all
 * four are found; otherwise it throws, naming the first missing id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds item_agent_extension_row (one field per view the screen uses). */
public final class ItemAgentExtensionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView moreButton;

    private ItemAgentExtensionBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText, @NonNull TextView bonusText, @NonNull TextView statusText, @NonNull TextView moreButton) {
        this.rootView = rootView;
        this.codeText = codeText;
        this.bonusText = bonusText;
        this.statusText = statusText;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAgentExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAgentExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and the view
        // is added by hand below. If attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(R.layout.item_agent_extension_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAgentExtensionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // A break leaves this block, skipping the constructor and reaching the throw, so lookups
        // after the first missing view are not tried.
        missingId:
        {
            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.bonus_text;
            TextView bonusText = ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.more_button;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemAgentExtensionBinding((LinearLayout) rootView, codeText, bonusText, statusText, moreButton);
        }
        // getResourceName returns the full "package:id/name" form of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
