/*
 * Holds typed references to the views of the fragment_screen layout: a RecyclerView, start and end
 * time rows with their texts, and reset and confirm buttons. The inflate methods build the view
 * tree and hand it to bind, and bind can also take a tree inflated elsewhere. bind finds every
 * view by id and creates the binding only once all of them are present, so no public field is ever
 * null. getRoot returns the root of the tree the binding was built from.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/fragment_screen.xml, looked up by id. */
public final class FragmentScreenBinding implements ViewBinding {
    /**
     * The root of the bound tree, reachable only through getRoot. bind casts it to LinearLayout,
     * so a layout with any other root class fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvType;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final LinearLayout llEndTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnConfirm;

    /**
     * Private, so instances come only from bind after every view has been found. The arguments are
     * stored exactly as given.
     */
    private FragmentScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvType, @NonNull LinearLayout llStartTime, @NonNull TextView tvStartTime, @NonNull LinearLayout llEndTime, @NonNull TextView tvEndTime, @NonNull Button btnReset, @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.rvType = rvType;
        this.llStartTime = llStartTime;
        this.tvStartTime = tvStartTime;
        this.llEndTime = llEndTime;
        this.tvEndTime = tvEndTime;
        this.btnReset = btnReset;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params, and
     * the root is then added to parent by hand. When attachToParent is true, parent must be
     * non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentScreenBinding bind(@NonNull View view) {
        // id always holds the id being looked up. When a break leaves the labeled block, the
        // exception below therefore names the first view that was missing, and later views are
        // never searched.
        int id = 0;
        missingId: {
            id = R.id.rv_type;
            // findChildViewById searches the views under the root, not the root itself. Its result
            // is cast to the declared local type, so a view of another class with this id throws a
            // ClassCastException rather than the missing-view error.
            RecyclerView rvType = ViewBindings.findChildViewById(view, id);
            if (rvType == null) {
                break missingId;
            }
            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(view, id);
            if (llStartTime == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(view, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.ll_end_time;
            LinearLayout llEndTime = ViewBindings.findChildViewById(view, id);
            if (llEndTime == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(view, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(view, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new FragmentScreenBinding((LinearLayout) view, rvType, llStartTime, tvStartTime, llEndTime, tvEndTime, btnReset, btnConfirm);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
