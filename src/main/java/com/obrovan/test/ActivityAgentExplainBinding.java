/*
 * Holds the views of the agent explanation screen: a ConstraintLayout root, a title bar with back
 * button and title, and nine explanation texts. inflate inflates the layout detached, attaches it
 * by hand when asked, and passes the root to bind. bind looks each view up by id in field order
 * and throws NullPointerException naming the first id not found.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_agent_explain (one field per view the screen uses). */
public final class ActivityAgentExplainBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    /**
     * Declared as a TextView, so the view with id back_button in this layout must be a TextView or
     * a subclass.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * explainText1 to explainText9 map in order to ids explain_text_1 to explain_text_9; all nine
     * are required.
     */
    @NonNull
    public final TextView explainText1;

    @NonNull
    public final TextView explainText2;

    @NonNull
    public final TextView explainText3;

    @NonNull
    public final TextView explainText4;

    @NonNull
    public final TextView explainText5;

    @NonNull
    public final TextView explainText6;

    @NonNull
    public final TextView explainText7;

    @NonNull
    public final TextView explainText8;

    @NonNull
    public final TextView explainText9;

    /**
     * Arguments follow the field order; bind passes only views it has found.
     */
    private ActivityAgentExplainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull TextView explainText1, @NonNull TextView explainText2, @NonNull TextView explainText3, @NonNull TextView explainText4, @NonNull TextView explainText5, @NonNull TextView explainText6, @NonNull TextView explainText7, @NonNull TextView explainText8, @NonNull TextView explainText9) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.explainText1 = explainText1;
        this.explainText2 = explainText2;
        this.explainText3 = explainText3;
        this.explainText4 = explainText4;
        this.explainText5 = explainText5;
        this.explainText6 = explainText6;
        this.explainText7 = explainText7;
        this.explainText8 = explainText8;
        this.explainText9 = explainText9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgentExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller gets an unattached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgentExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root for bind; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_agent_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgentExplainBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            // Each lookup gives null when no descendant has the id, which jumps to the throw
            // below; a found view of the wrong class fails the assignment instead.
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

            id = R.id.explain_text_1;
            TextView explainText1 = ViewBindings.findChildViewById(rootView, id);
            if (explainText1 == null) {
                break missingId;
            }

            id = R.id.explain_text_2;
            TextView explainText2 = ViewBindings.findChildViewById(rootView, id);
            if (explainText2 == null) {
                break missingId;
            }

            id = R.id.explain_text_3;
            TextView explainText3 = ViewBindings.findChildViewById(rootView, id);
            if (explainText3 == null) {
                break missingId;
            }

            id = R.id.explain_text_4;
            TextView explainText4 = ViewBindings.findChildViewById(rootView, id);
            if (explainText4 == null) {
                break missingId;
            }

            id = R.id.explain_text_5;
            TextView explainText5 = ViewBindings.findChildViewById(rootView, id);
            if (explainText5 == null) {
                break missingId;
            }

            id = R.id.explain_text_6;
            TextView explainText6 = ViewBindings.findChildViewById(rootView, id);
            if (explainText6 == null) {
                break missingId;
            }

            id = R.id.explain_text_7;
            TextView explainText7 = ViewBindings.findChildViewById(rootView, id);
            if (explainText7 == null) {
                break missingId;
            }

            id = R.id.explain_text_8;
            TextView explainText8 = ViewBindings.findChildViewById(rootView, id);
            if (explainText8 == null) {
                break missingId;
            }

            // Last lookup; passing it means all twelve child views were found.
            id = R.id.explain_text_9;
            TextView explainText9 = ViewBindings.findChildViewById(rootView, id);
            if (explainText9 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast fails.
            return new ActivityAgentExplainBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, explainText1, explainText2, explainText3, explainText4, explainText5, explainText6, explainText7, explainText8, explainText9);
        }
        // getResourceName yields the full resource name for the message; it runs only when a
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
