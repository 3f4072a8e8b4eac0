/*
 * Binds activity_charge_usdt_online: a LinearLayout root plus eight children. They cover order,
 * amount and address text, a copy button, an image and a record button. Creation runs through
 * inflate to bind. bind builds the object only after all eight ids resolve, and otherwise throws
 * NullPointerException naming the first missing id. getRoot hands back the root view.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_charge_usdt_online.xml, looked up by id. */
public final class ActivityChargeUsdtOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView addressText;

    /**
     * A Button here, whereas the copy controls in ActivityChargeOffline2Binding are TextViews.
     * Code shared across these screens cannot assume one type for a copy control.
     */
    @NonNull
    public final Button copyAddressButton;

    /**
     * The id qr_image is also used by activity_charge_online. Each lookup stays inside the tree
     * passed to bind, so the two layouts never pick up each other's views.
     */
    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final Button recordButton;

    private ActivityChargeUsdtOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView orderText, @NonNull TextView amountText, @NonNull TextView addressText, @NonNull Button copyAddressButton, @NonNull ImageView qrImage, @NonNull Button recordButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.orderText = orderText;
        this.amountText = amountText;
        this.addressText = addressText;
        this.copyAddressButton = copyAddressButton;
        this.qrImage = qrImage;
        this.recordButton = recordButton;
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, comes back and goes to
        // bind.
        View view = inflater.inflate(R.layout.activity_charge_usdt_online, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeUsdtOnlineBinding bind(@NonNull View view) {
        // Tracks the current lookup's id. Every break follows an assignment, so the starting 0
        // never reaches the message.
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
            id = R.id.order_text;
            TextView orderText = ViewBindings.findChildViewById(view, id);
            if (orderText == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(view, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.copy_address_button;
            // Typed as Button, so a view of another class under copy_address_button fails here
            // with ClassCastException, not the NullPointerException below.
            Button copyAddressButton = ViewBindings.findChildViewById(view, id);
            if (copyAddressButton == null) {
                break missingId;
            }
            id = R.id.qr_image;
            ImageView qrImage = ViewBindings.findChildViewById(view, id);
            if (qrImage == null) {
                break missingId;
            }
            id = R.id.record_button;
            Button recordButton = ViewBindings.findChildViewById(view, id);
            if (recordButton == null) {
                break missingId;
            }
            // Requires the layout's top view to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ActivityChargeUsdtOnlineBinding((LinearLayout) view, backButton, titleText, orderText, amountText, addressText, copyAddressButton, qrImage, recordButton);
        }
        // Example: if address_text is missing, the block is left with id = R.id.address_text. The
        // copy button, image and record lookups never run, and the message ends in
        // package:id/address_text.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
