/*
 * Shows a screen whose title comes from the "title" intent extra, with a spacer sized to the
 * status bar; the back button closes the screen.
 */
package com.alpha.book.ui.activity.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obrovan.test.ActivityGameListDetailBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StatusBarUtils;

public class GameListDetailActivity extends BaseActivity2 implements View.OnClickListener {
    private ActivityGameListDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setup(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivityGameListDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        adjustStatusBarHeight();

        showTitle();
    }

    /**
     * If the "title" extra is missing, getStringExtra yields null and the title view shows empty
     * text.
     */
    private void showTitle() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            binding.titleText.setText(title);
        }
    }

    /**
     * The spacer takes the status-bar height so the content below it is not covered by the bar.
     */
    private void adjustStatusBarHeight() {
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = StatusBarUtils.getHeight(this);
        binding.statusBarView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.actionButton.getId()) {

        }
    }
}
