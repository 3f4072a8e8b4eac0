/*
 * Wraps the thirteen required child views of layout activity_bind_payment, which has a
 * LinearLayout root, in one object with final public fields. Both inflate methods end in bind,
 * which walks the ids in field order. bind returns a new binding once every view is found and
 * otherwise throws a NullPointerException with the resource name of the first id that is absent.
 * Callers reach the views through the fields and the root through getRoot.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_bind_payment.xml, looked up by id. */
public final class ActivityBindPaymentBinding implements ViewBinding {
    /**
     * Set from the view handed to bind after the cast, and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * bind finds llSelectBank and llUploadImage independently of the views nested in them. Every
     * field is its own required lookup.
     */
    @NonNull
    public final LinearLayout llSelectBank;

    @NonNull
    public final ImageView ivBankIcon;

    @NonNull
    public final ImageView ivDefaultBankIcon;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final EditText etAccountName;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final EditText etAccountNo;

    @NonNull
    public final EditText etAccountMsg;

    @NonNull
    public final LinearLayout llUploadImage;

    @NonNull
    public final ImageView ivUploadedImage;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final Button btnSubmit;

    /**
     * bind calls this constructor with the views in its lookup order, which equals this parameter
     * order. Three EditText and four ImageView parameters share types, so any reordering must be
     * made in both places by hand.
     */
    private ActivityBindPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llSelectBank, @NonNull ImageView ivBankIcon, @NonNull ImageView ivDefaultBankIcon, @NonNull TextView tvBankName, @NonNull EditText etAccountName, @NonNull TextView tvAccountName, @NonNull EditText etAccountNo, @NonNull EditText etAccountMsg, @NonNull LinearLayout llUploadImage, @NonNull ImageView ivUploadedImage, @NonNull CheckBox cbAgreement, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llSelectBank = llSelectBank;
        this.ivBankIcon = ivBankIcon;
        this.ivDefaultBankIcon = ivDefaultBankIcon;
        this.tvBankName = tvBankName;
        this.etAccountName = etAccountName;
        this.tvAccountName = tvAccountName;
        this.etAccountNo = etAccountNo;
        this.etAccountMsg = etAccountMsg;
        this.llUploadImage = llUploadImage;
        this.ivUploadedImage = ivUploadedImage;
        this.cbAgreement = cbAgreement;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static ActivityBindPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. This avoids the non-null requirement that
        // the other overload has when it attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root. With true it would return parent,
        // and bind would then search and cast the wrong view.
        View view = inflater.inflate(R.layout.activity_bind_payment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBindPaymentBinding bind(@NonNull View view) {
        // id starts at 0 only to be overwritten at once. After a break it holds the id that
        // failed.
        int id = 0;
        // Each failed lookup breaks out of this labelled block to the single throw below, so one
        // error path serves all thirteen checks.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_select_bank;
            LinearLayout llSelectBank = ViewBindings.findChildViewById(view, id);
            if (llSelectBank == null) {
                break missingId;
            }
            id = R.id.iv_bank_icon;
            ImageView ivBankIcon = ViewBindings.findChildViewById(view, id);
            if (ivBankIcon == null) {
                break missingId;
            }
            id = R.id.iv_default_bank_icon;
            // A view registered under iv_default_bank_icon that is not an ImageView causes a
            // ClassCastException at this assignment. This happens because the generic return type
            // adapts to the variable.
            ImageView ivDefaultBankIcon = ViewBindings.findChildViewById(view, id);
            if (ivDefaultBankIcon == null) {
                break missingId;
            }
            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(view, id);
            if (tvBankName == null) {
                break missingId;
            }
            id = R.id.et_account_name;
            EditText etAccountName = ViewBindings.findChildViewById(view, id);
            if (etAccountName == null) {
                break missingId;
            }
            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(view, id);
            if (tvAccountName == null) {
                break missingId;
            }
            id = R.id.et_account_no;
            EditText etAccountNo = ViewBindings.findChildViewById(view, id);
            if (etAccountNo == null) {
                break missingId;
            }
            id = R.id.et_account_msg;
            EditText etAccountMsg = ViewBindings.findChildViewById(view, id);
            if (etAccountMsg == null) {
                break missingId;
            }
            id = R.id.ll_upload_image;
            LinearLayout llUploadImage = ViewBindings.findChildViewById(view, id);
            if (llUploadImage == null) {
                break missingId;
            }
            id = R.id.iv_uploaded_image;
            ImageView ivUploadedImage = ViewBindings.findChildViewById(view, id);
            if (ivUploadedImage == null) {
                break missingId;
            }
            id = R.id.cb_agreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(view, id);
            if (cbAgreement == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // This line is reached only when all thirteen views are non-null. The root cast is the
            // final requirement.
            return new ActivityBindPaymentBinding((LinearLayout) view, ivBack, llSelectBank, ivBankIcon, ivDefaultBankIcon, tvBankName, etAccountName, tvAccountName, etAccountNo, etAccountMsg, llUploadImage, ivUploadedImage, cbAgreement, btnSubmit);
        }
        // For example, if tv_bank_name is absent and the four views before it were found, the
        // message names tv_bank_name. The eight later ids are never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
