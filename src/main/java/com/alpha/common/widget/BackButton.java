/*
 * A centred text control that, when tapped, finds the Activity behind its context and calls its
 * onBackPressed.
 */
package com.alpha.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.alpha.tg0519.R;

/**
 * Title-bar back control: closes its screen when tapped, unless the screen sets its own listener.
 */
public class BackButton extends AppCompatTextView {

    public BackButton(Context context) {
        this(context, null);
    }

    public BackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Text set in the layout is kept; only an empty text gets the default label.
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.back_button_text);
        }
        // Any setOnClickListener the screen calls later replaces this default listener.
        setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts layer by layer, such as a themed wrapper around the Activity,
        // until an Activity turns up. A context that is not a wrapper ends the search with null,
        // and the tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
