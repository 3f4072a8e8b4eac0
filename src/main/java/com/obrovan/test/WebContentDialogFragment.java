/*
 * Shows an HTML string, passed in under "value", in a web view inside a dialog with a close
 * button. newInstance stores the content, and initView loads it and wires the close button.
 * onActivityCreated makes the window transparent and full width.
 */
package com.obrovan.test;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebContentDialogFragment extends BaseSimpleDialogFragment<DialogWebContentBinding> implements View.OnClickListener {

    public static WebContentDialogFragment newInstance(String content) {

        Bundle args = new Bundle();
        args.putString("value", content);
        WebContentDialogFragment fragment = new WebContentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DialogWebContentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogWebContentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.closeButton.setOnClickListener(this);
        if (getArguments() != null) {
            String value = getArguments().getString("value");
            // Null or empty content loads an empty page; with no arguments at all, nothing is
            // loaded.
            if (!TextUtils.isEmpty(value)) {
                // A null base URL and history URL load the string directly as UTF-8 HTML.
                binding.webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
            }else{
                binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window settings are applied only once a dialog window exists. A zero color makes the
        // window background transparent, the width spans the screen, and the height wraps the
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window win = getDialog().getWindow();
            win.setBackgroundDrawable(new ColorDrawable(0));
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeButton.getId()) {
            // Allowing state loss lets the close button dismiss the dialog even after the
            // fragment's state is saved.
            dismissAllowingStateLoss();
        }
    }
}
