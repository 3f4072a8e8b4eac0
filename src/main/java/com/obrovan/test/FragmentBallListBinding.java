package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

/**
 * Binding of layout/fragment_ball_list.xml: the ball list and the included loading layout.
 */
public final class FragmentBallListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView ballListView;

    @NonNull
    public final LoadingLayoutBinding loadingLayout;

    private FragmentBallListBinding(@NonNull LinearLayout rootView, @NonNull GridView ballListView,
                                    @NonNull LoadingLayoutBinding loadingLayout) {
        this.rootView = rootView;
        this.ballListView = ballListView;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBallListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ball_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBallListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ballListView;
            GridView ballListView = ViewBindings.findChildViewById(rootView, id);
            if (ballListView == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            View loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);
            return new FragmentBallListBinding((LinearLayout) rootView, ballListView, binding_loadingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
