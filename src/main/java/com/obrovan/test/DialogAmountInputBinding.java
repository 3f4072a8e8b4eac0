/*
 * Gives typed access to the views of the dialog_amount_input layout. The inflate overloads inflate
 * the layout and hand its root to bind, which finds five required children by id before building
 * the binding, so its fields are fixed from then on. If any child is missing, bind throws rather
 * than return a partly filled binding.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/dialog_amount_input.xml.
 */
public final class DialogAmountInputBinding implements ViewBinding {
    /**
     * The layout root, handed out by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final RecyclerView rvChips;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Private, so every instance comes from bind with all views already found.
     */
    private DialogAmountInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull EditText etAmount, @NonNull RecyclerView rvChips, @NonNull Button btnCancel, @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.etAmount = etAmount;
        this.rvChips = rvChips;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ width and height from XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAmountInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout's own root, which bind needs; the
        // parent only supplies LayoutParams and is added to by hand. attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_amount_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAmountInputBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the first missing
        // view; lookups run in alphabetical order of the id names.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.etAmount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.rvChips;
            RecyclerView rvChips = ViewBindings.findChildViewById(rootView, id);
            if (rvChips == null) {
                break missingId;
            }
            return new DialogAmountInputBinding((LinearLayout) rootView, ivClose, etAmount, rvChips, btnCancel, btnConfirm);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
