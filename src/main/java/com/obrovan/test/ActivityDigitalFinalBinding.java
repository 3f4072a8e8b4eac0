/*
 * Gathers the required views of one inflated screen layout into a single object, with a final
 * typed field per view, so callers need no lookups of their own. Callers either use an inflate
 * overload, which builds the view tree and hands it to bind, or call bind on a tree they already
 * hold. bind looks up all thirteen children by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first id that was missing.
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

/** Views of layout/activity_digital_final.xml, looked up by id. */
public final class ActivityDigitalFinalBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot. bind casts the view it is given to
     * LinearLayout, so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView typeTip;

    @NonNull
    public final TextView addressTitle;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView copy;

    @NonNull
    public final LinearLayout qrLayout;

    @NonNull
    public final TextView qrTitle;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView saveQr;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final Button confirm;

    /**
     * Private, so instances come only from bind, after each child lookup has been checked for
     * null.
     */
    private ActivityDigitalFinalBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView typeTip, @NonNull TextView addressTitle, @NonNull TextView address, @NonNull TextView copy, @NonNull LinearLayout qrLayout, @NonNull TextView qrTitle, @NonNull ImageView qrCode, @NonNull TextView saveQr, @NonNull EditText nameInput, @NonNull Button confirm) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.subtitle = subtitle;
        this.typeTip = typeTip;
        this.addressTitle = addressTitle;
        this.address = address;
        this.copy = copy;
        this.qrLayout = qrLayout;
        this.qrTitle = qrTitle;
        this.qrCode = qrCode;
        this.saveQr = saveQr;
        this.nameInput = nameInput;
        this.confirm = confirm;
    }

    @NonNull
    public static ActivityDigitalFinalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's layout_* attributes are dropped until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDigitalFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root rather than parent. A
        // non-null parent still supplies layout params, and attaching is done by hand below so
        // that bind receives the root.
        View view = inflater.inflate(R.layout.activity_digital_final, parent, false);
        // With attachToParent true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityDigitalFinalBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so after a break it names the missing view in the error
        // message.
        int id = 0;
        // A failed lookup breaks out of this labeled block to the throw below; the success path
        // leaves the block only by return.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. Assigning the result to ImageView adds a checked cast, so a view of another
            // class with this id throws ClassCastException.
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.type_tip;
            TextView typeTip = ViewBindings.findChildViewById(view, id);
            if (typeTip == null) {
                break missingId;
            }
            id = R.id.address_title;
            TextView addressTitle = ViewBindings.findChildViewById(view, id);
            if (addressTitle == null) {
                break missingId;
            }
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(view, id);
            if (address == null) {
                break missingId;
            }
            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(view, id);
            if (copy == null) {
                break missingId;
            }
            id = R.id.qr_layout;
            LinearLayout qrLayout = ViewBindings.findChildViewById(view, id);
            if (qrLayout == null) {
                break missingId;
            }
            id = R.id.qr_title;
            TextView qrTitle = ViewBindings.findChildViewById(view, id);
            if (qrTitle == null) {
                break missingId;
            }
            id = R.id.qr_code;
            ImageView qrCode = ViewBindings.findChildViewById(view, id);
            if (qrCode == null) {
                break missingId;
            }
            id = R.id.save_qr;
            TextView saveQr = ViewBindings.findChildViewById(view, id);
            if (saveQr == null) {
                break missingId;
            }
            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(view, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned views.
            return new ActivityDigitalFinalBinding((LinearLayout) view, back, title, subtitle, typeTip, addressTitle, address, copy, qrLayout, qrTitle, qrCode, saveQr, nameInput, confirm);
        }
        // getResourceName turns the saved id into a name of the form package:id/entry, so a
        // missing back view is reported by its entry name. It throws Resources.NotFoundException
        // for an id the resources don't know.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
