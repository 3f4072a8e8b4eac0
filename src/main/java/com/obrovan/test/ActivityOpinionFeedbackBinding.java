/*
 * Wraps the activity_opinion_feedback layout, whose root is a ConstraintLayout, in one object
 * holding its title bar, back button, subject and content inputs, image count text, and the
 * add-image and submit buttons. inflate builds the tree, optionally attaches it, then calls bind.
 * bind resolves all seven ids in field order and constructs the holder only if none is missing. A
 * failed lookup ends in a NullPointerException naming the missing id, rather than a partly filled
 * object.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_opinion_feedback (one field per view the screen uses). */
public final class ActivityOpinionFeedbackBinding implements ViewBinding {
    /**
     * The view passed to bind is cast to ConstraintLayout, so a root of any other type throws
     * ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    /**
     * The back button is a TextView in this layout, so only TextView methods are available without
     * a cast.
     */
    @NonNull
    public final TextView backButton;

    @NonNull
    public final EditText subjectInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final TextView imageCountText;

    @NonNull
    public final Button addImageButton;

    @NonNull
    public final Button submitButton;

    private ActivityOpinionFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull EditText subjectInput, @NonNull EditText contentInput, @NonNull TextView imageCountText, @NonNull Button addImageButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.subjectInput = subjectInput;
        this.contentInput = contentInput;
        this.imageCountText = imageCountText;
        this.addImageButton = addImageButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: no parent layout params, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, since false is passed. A true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_opinion_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpinionFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and the block is left on the first null. For example, if
        // image_count_text is absent, the first four views are found, id becomes
        // R.id.image_count_text, and the break skips the constructor call.
        missingId:
        {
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

            id = R.id.subject_input;
            EditText subjectInput = ViewBindings.findChildViewById(rootView, id);
            if (subjectInput == null) {
                break missingId;
            }

            id = R.id.content_input;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.image_count_text;
            TextView imageCountText = ViewBindings.findChildViewById(rootView, id);
            if (imageCountText == null) {
                break missingId;
            }

            id = R.id.add_image_button;
            Button addImageButton = ViewBindings.findChildViewById(rootView, id);
            if (addImageButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new ActivityOpinionFeedbackBinding((ConstraintLayout) rootView, titleBar, backButton, subjectInput, contentInput, imageCountText, addImageButton, submitButton);
        }
        // getResourceName converts the failing id to its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
