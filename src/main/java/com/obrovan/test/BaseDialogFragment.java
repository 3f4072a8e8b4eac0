/*
 * DialogFragment base that inflates its ViewBinding through createBinding in onCreateView, keeps
 * it in binding, and calls initView from onViewCreated. Subclasses therefore set up their views
 * with the binding already in place.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment holding a view binding: createBinding inflates it, initView runs once the view exists.
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends DialogFragment {
    protected B binding;

    protected abstract B createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding root becomes the dialog's content. createBinding must not return null, or
        // getRoot throws.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
