/*
 * Displays a layout whose only wired behavior is the back button; clicking it finishes the
 * activity.
 */
package com.alpha.book.ui.activity.personalCenter.rewardDetail;

import android.os.Bundle;
import android.view.View;

import com.obrovan.test.ActivityRewardDetailBinding;
import com.obrovan.test.BaseActivity2;

public class RewardDetailActivity extends BaseActivity2 implements View.OnClickListener {
    private ActivityRewardDetailBinding binding;

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other view id falls
        // through with no effect.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
    }
}
