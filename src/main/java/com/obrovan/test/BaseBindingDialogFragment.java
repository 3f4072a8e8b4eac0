/*
 * Adds two optional hooks that run after initView each time the view is created. initArguments
 * gets the fragment's arguments bundle, which may be null, and initData runs after it.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * BaseDialogFragment that reads its arguments after initView, then calls initData.
 */
public abstract class BaseBindingDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {

    protected void initArguments(@Nullable Bundle arguments) {
    }

    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs initView first, so both hooks can use the binding.
        super.onViewCreated(view, savedInstanceState);
        initArguments(getArguments());
        initData();
    }
}
