/*
 * Collects the eleven required child views of layout activity_bind_digital into public final
 * fields. inflate builds the view tree and calls bind with its root. bind looks up each id beneath
 * that root in field order, builds the binding when all are present, and otherwise throws a
 * NullPointerException naming the first missing id. The root itself must be a LinearLayout, which
 * getRoot returns.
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

/** Views of layout/activity_bind_digital.xml, looked up by id. */
public final class ActivityBindDigitalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * statusBar is typed as plain View, so bind accepts any view class under that id. Each of the
     * other fields requires its declared class or a subclass.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvDigiccyName;

    @NonNull
    public final ImageView ivDigiccyArrow;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final ImageView ivAddImage;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvNoAccountTip;

    @NonNull
    public final TextView tvGoBind;

    @NonNull
    public final Button btnSubmit;

    /**
     * The arguments are stored by name, and bind supplies them in the same order it looks them up.
     * Four of the parameters are ImageViews, so swapping any two of them would compile unnoticed.
     */
    private ActivityBindDigitalBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvDigiccyName, @NonNull ImageView ivDigiccyArrow, @NonNull EditText etAddress, @NonNull ImageView ivAddImage, @NonNull ImageView ivImage, @NonNull TextView tvNoAccountTip, @NonNull TextView tvGoBind, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvDigiccyName = tvDigiccyName;
        this.ivDigiccyArrow = ivDigiccyArrow;
        this.etAddress = etAddress;
        this.ivAddImage = ivAddImage;
        this.ivImage = ivImage;
        this.tvNoAccountTip = tvNoAccountTip;
        this.tvGoBind = tvGoBind;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static ActivityBindDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater can give the root layout params from parent and
        // still return the root, which bind must receive.
        View view = inflater.inflate(R.layout.activity_bind_digital, parent, false);
        // parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBindDigitalBinding bind(@NonNull View view) {
        // The 0 is a placeholder that the first line of the block replaces. When a break leaves
        // the block, id holds the id searched for last.
        int id = 0;
        missingId: {
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(view, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_digiccy_name;
            TextView tvDigiccyName = ViewBindings.findChildViewById(view, id);
            if (tvDigiccyName == null) {
                break missingId;
            }
            id = R.id.iv_digiccy_arrow;
            ImageView ivDigiccyArrow = ViewBindings.findChildViewById(view, id);
            if (ivDigiccyArrow == null) {
                break missingId;
            }
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(view, id);
            if (etAddress == null) {
                break missingId;
            }
            id = R.id.iv_add_image;
            ImageView ivAddImage = ViewBindings.findChildViewById(view, id);
            if (ivAddImage == null) {
                break missingId;
            }
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(view, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_no_account_tip;
            TextView tvNoAccountTip = ViewBindings.findChildViewById(view, id);
            if (tvNoAccountTip == null) {
                break missingId;
            }
            id = R.id.tv_go_bind;
            TextView tvGoBind = ViewBindings.findChildViewById(view, id);
            if (tvGoBind == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // This line is reached only if all eleven lookups succeed. The cast to LinearLayout is
            // the last check and fails with ClassCastException if the root is another type.
            return new ActivityBindDigitalBinding((LinearLayout) view, statusBar, titleBar, ivBack, tvDigiccyName, ivDigiccyArrow, etAddress, ivAddImage, ivImage, tvNoAccountTip, tvGoBind, btnSubmit);
        }
        // For example, with et_address absent and the five ids before it found, the break leaves
        // id at R.id.et_address. The remaining five lookups never run.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
