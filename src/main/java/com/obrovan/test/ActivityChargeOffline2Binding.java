/*
 * Holds the seventeen views of the activity_charge_offline2 layout, the root LinearLayout plus
 * sixteen children found by id, as final fields. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach) to bind(view) to the private constructor, and bind can also be
 * called alone on a tree inflated elsewhere. bind checks the ids one at a time in field order and
 * stops at the first absent one, throwing NullPointerException that names it. As a result, a
 * binding object exists only when every view was found. The constructor stores references, so
 * changes made through a field act on the views on screen.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_charge_offline2.xml, looked up by id. */
public final class ActivityChargeOffline2Binding implements ViewBinding {
    /**
     * Reached through getRoot. It is the very view handed to bind, cast to LinearLayout, and so it
     * is the top of the tree that every other field was found in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as TextView although named as a button. The layout's view with id explain_button must
     * be a TextView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView explainButton;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final Button saveImageButton;

    @NonNull
    public final LinearLayout accountInfoLayout;

    @NonNull
    public final TextView currencySymbolText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView copyAmountButton;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView copyOrderButton;

    @NonNull
    public final LinearLayout usernameLayout;

    @NonNull
    public final EditText rechargeUsernameEdit;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * this constructor just stores them.
     */
    private ActivityChargeOffline2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView explainButton, @NonNull ImageView typeIcon, @NonNull ImageView qrCodeImage, @NonNull Button saveImageButton, @NonNull LinearLayout accountInfoLayout, @NonNull TextView currencySymbolText, @NonNull TextView amountText, @NonNull TextView copyAmountButton, @NonNull TextView orderText, @NonNull TextView copyOrderButton, @NonNull LinearLayout usernameLayout, @NonNull EditText rechargeUsernameEdit, @NonNull LinearLayout tipsLayout, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.explainButton = explainButton;
        this.typeIcon = typeIcon;
        this.qrCodeImage = qrCodeImage;
        this.saveImageButton = saveImageButton;
        this.accountInfoLayout = accountInfoLayout;
        this.currencySymbolText = currencySymbolText;
        this.amountText = amountText;
        this.copyAmountButton = copyAmountButton;
        this.orderText = orderText;
        this.copyOrderButton = copyOrderButton;
        this.usernameLayout = usernameLayout;
        this.rechargeUsernameEdit = rechargeUsernameEdit;
        this.tipsLayout = tipsLayout;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityChargeOffline2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach. The root's layout_ attributes then get no parent to
        // resolve against, and the caller must put getRoot() on screen itself, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeOffline2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Given a parent, the
        // inflater still reads the root's layout_ attributes against it. Because attaching is left
        // to addView below, inflate returns the layout root itself rather than the parent, which
        // is the view bind needs.
        View view = inflater.inflate(R.layout.activity_charge_offline2, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because
            // addView is called on it directly.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeOffline2Binding bind(@NonNull View view) {
        // id records the resource id being looked up. After a break it still holds the id that
        // came back null, so the throw names that view. The starting 0 is never reported, because
        // every break follows an assignment.
        int id = 0;
        // break missingId jumps past the return straight to the throw, so each lookup needs only
        // one flat null check.
        missingId: {
            id = R.id.back_button;
            // The generic result is cast to the declared type at this assignment. A view of
            // another class under back_button throws ClassCastException here rather than the
            // NullPointerException below.
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.explain_button;
            TextView explainButton = ViewBindings.findChildViewById(view, id);
            if (explainButton == null) {
                break missingId;
            }
            id = R.id.type_icon;
            ImageView typeIcon = ViewBindings.findChildViewById(view, id);
            if (typeIcon == null) {
                break missingId;
            }
            id = R.id.qr_code_image;
            ImageView qrCodeImage = ViewBindings.findChildViewById(view, id);
            if (qrCodeImage == null) {
                break missingId;
            }
            id = R.id.save_image_button;
            Button saveImageButton = ViewBindings.findChildViewById(view, id);
            if (saveImageButton == null) {
                break missingId;
            }
            id = R.id.account_info_layout;
            LinearLayout accountInfoLayout = ViewBindings.findChildViewById(view, id);
            if (accountInfoLayout == null) {
                break missingId;
            }
            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(view, id);
            if (currencySymbolText == null) {
                break missingId;
            }
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.copy_amount_button;
            TextView copyAmountButton = ViewBindings.findChildViewById(view, id);
            if (copyAmountButton == null) {
                break missingId;
            }
            id = R.id.order_text;
            TextView orderText = ViewBindings.findChildViewById(view, id);
            if (orderText == null) {
                break missingId;
            }
            id = R.id.copy_order_button;
            TextView copyOrderButton = ViewBindings.findChildViewById(view, id);
            if (copyOrderButton == null) {
                break missingId;
            }
            id = R.id.username_layout;
            LinearLayout usernameLayout = ViewBindings.findChildViewById(view, id);
            if (usernameLayout == null) {
                break missingId;
            }
            id = R.id.recharge_username_edit;
            EditText rechargeUsernameEdit = ViewBindings.findChildViewById(view, id);
            if (rechargeUsernameEdit == null) {
                break missingId;
            }
            id = R.id.tips_layout;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(view, id);
            if (tipsLayout == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // Casts the root itself. If the layout's top view is not a LinearLayout, this throws
            // ClassCastException even though every child was found.
            return new ActivityChargeOffline2Binding((LinearLayout) view, backButton, titleText, explainButton, typeIcon, qrCodeImage, saveImageButton, accountInfoLayout, currencySymbolText, amountText, copyAmountButton, orderText, copyOrderButton, usernameLayout, rechargeUsernameEdit, tipsLayout, submitButton);
        }
        // Example: if copy_amount_button is absent, id holds R.id.copy_amount_button at the break,
        // and the message ends with its full name of the form package:id/copy_amount_button. The
        // ids after it are never checked.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
