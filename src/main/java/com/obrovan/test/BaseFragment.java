/*
 * Fragment base whose view comes from onCreateContentView. onViewCreated passes that view to
 * initViews and then sets viewCreated, and onDestroyView clears it, so subclasses can check
 * whether their views exist before touching them.
 */
package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.tg0519.R;

/**
 * Fragment whose content view comes from onCreateContentView; initViews runs once it exists.
 */
public abstract class BaseFragment extends Fragment {
    protected boolean viewCreated;

    public abstract View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Set only after initViews returns, so code called from inside initViews still sees false.
        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so it is already false while the view is torn down.
        viewCreated = false;
        super.onDestroyView();
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityForResultWithTransition(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        // Must follow the start call for the slide transition to apply.
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
}
