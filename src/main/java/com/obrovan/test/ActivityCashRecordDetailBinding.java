/*
 * Gives typed access to seven views of the activity_cash_record_detail layout: a back ImageView
 * and six TextViews. inflate builds the tree and defers to bind, or bind wraps a tree that already
 * exists. bind checks each id in a fixed order and either returns a binding whose fields are all
 * non-null or throws, naming the first missing view.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_cash_record_detail.xml, looked up by id. */
public final class ActivityCashRecordDetailBinding implements ViewBinding {
    /**
     * The inflated root, never looked up by id; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvBankNo;

    @NonNull
    public final TextView tvTime;

    private ActivityCashRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull TextView tvOrderId, @NonNull TextView tvBankName, @NonNull TextView tvBankNo, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvOrderId = tvOrderId;
        this.tvBankName = tvBankName;
        this.tvBankNo = tvBankNo;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityCashRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root; the parent, if
        // any, only supplies layout params until the optional addView below.
        View view = inflater.inflate(R.layout.activity_cash_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCashRecordDetailBinding bind(@NonNull View view) {
        // Remembers which id is being looked up so the exception can name it; assigned before
        // every possible break.
        int id = 0;
        missingId: {
            // findChildViewById searches below the given view only, so the root itself is never
            // matched by these ids.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(view, id);
            if (tvOrderId == null) {
                break missingId;
            }
            id = R.id.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(view, id);
            if (tvBankName == null) {
                break missingId;
            }
            id = R.id.tv_bank_no;
            TextView tvBankNo = ViewBindings.findChildViewById(view, id);
            if (tvBankNo == null) {
                break missingId;
            }
            // Last of the seven lookups; only when this one succeeds does control reach the
            // constructor call.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException if the layout's root
            // element has a different class.
            return new ActivityCashRecordDetailBinding((LinearLayout) view, ivBack, tvAmount, tvStatus, tvOrderId, tvBankName, tvBankNo, tvTime);
        }
        // For example, with tv_bank_no absent, the first five lookups succeed, id becomes
        // R.id.tv_bank_no, and the message reads "Missing required view with ID:
        // <package>:id/tv_bank_no".
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, the whole inflated tree.
        return rootView;
    }
}
