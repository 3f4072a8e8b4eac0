/*
 * Binds the activity_charge_online layout: a LinearLayout root and seven children, among them an
 * ImageView and a WebView. inflate inflates the layout and passes its root to bind. bind looks up
 * each id in turn and either builds the binding or throws NullPointerException naming the first
 * missing id. getRoot returns that root for use with setContentView or a container.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_charge_online.xml, looked up by id. */
public final class ActivityChargeOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView stepText;

    @NonNull
    public final ImageView qrImage;

    /**
     * Found like any other child. bind applies no WebView settings and loads nothing, so both are
     * left to the caller.
     */
    @NonNull
    public final WebView payWebView;

    @NonNull
    public final Button recordButton;

    private ActivityChargeOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView stepText, @NonNull ImageView qrImage, @NonNull WebView payWebView, @NonNull Button recordButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.amountText = amountText;
        this.stepText = stepText;
        this.qrImage = qrImage;
        this.payWebView = payWebView;
        this.recordButton = recordButton;
    }

    @NonNull
    public static ActivityChargeOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but never attached here, so the returned view is the layout
        // root. Attaching, when asked for, happens through addView.
        View view = inflater.inflate(R.layout.activity_charge_online, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeOnlineBinding bind(@NonNull View view) {
        // Holds the id being looked up, so the throw below can name the one that came back null.
        int id = 0;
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
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.step_text;
            TextView stepText = ViewBindings.findChildViewById(view, id);
            if (stepText == null) {
                break missingId;
            }
            id = R.id.qr_image;
            ImageView qrImage = ViewBindings.findChildViewById(view, id);
            if (qrImage == null) {
                break missingId;
            }
            id = R.id.pay_web_view;
            // If pay_web_view is missing, the record_button lookup is skipped and the exception
            // names pay_web_view.
            WebView payWebView = ViewBindings.findChildViewById(view, id);
            if (payWebView == null) {
                break missingId;
            }
            id = R.id.record_button;
            Button recordButton = ViewBindings.findChildViewById(view, id);
            if (recordButton == null) {
                break missingId;
            }
            // The layout's top view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityChargeOnlineBinding((LinearLayout) view, backButton, titleText, amountText, stepText, qrImage, payWebView, recordButton);
        }
        // Example: a layout lacking step_text breaks with id = R.id.step_text and reports its full
        // name, of the form package:id/step_text.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
