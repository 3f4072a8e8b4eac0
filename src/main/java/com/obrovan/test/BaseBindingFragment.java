/*
 * Fragment base that inflates a ViewBinding through createBinding, keeps it in binding and returns
 * its root, then calls initView from onViewCreated. Its helpers start activities, with or without
 * extras or for a result, and follow each start with the slide-in-from-right transition.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alpha.tg0519.R;

/**
 * Fragment holding a view binding: createBinding inflates it, initView runs once the view exists.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    protected B binding;

    protected abstract B createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView, called from onViewCreated, relies on binding already being set here.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    //跳转至某界面，带平移过渡动画
    public void startActivityClassWithTransition(Class<? extends Activity> clazz) {
        // A null bundle means the intent carries no extras.
        startActivityWithBundle(clazz, null);
    }

    public void startActivityWithBundle(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The transition must be set right after the start call to apply to that launch.
        // requireActivity throws if the fragment is not attached.
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public void startActivityForResultWithBundle(Class<? extends Activity> clazz, int requestCode, Bundle data) {
        Intent intent = new Intent(requireContext(), clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivityForResultWithTransition(intent, requestCode);
    }

    public void startActivityForResultWithTransition(Intent intent, int requestCode) {
        // This is the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
}
