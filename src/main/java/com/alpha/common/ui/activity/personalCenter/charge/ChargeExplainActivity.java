/*
 * Shows a static explanation screen whose only behaviour is closing itself when the back button is
 * tapped.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.view.View;

import com.obrovan.test.ActivityChargeExplainBinding;
import com.obrovan.test.BaseActivity2;

/**
 * Listens for clicks only on the back button, which is the one view registered in onCreate.
 */
public class ChargeExplainActivity extends BaseActivity2 implements View.OnClickListener {

    private ActivityChargeExplainBinding binding; // 视图绑定对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeExplainBinding.inflate(getLayoutInflater()); // 绑定布局
        setContentView(binding.getRoot()); // 设置内容视图
        binding.backButton.setOnClickListener(this); // 设置返回点击事件
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish(); // 关闭当前页面
        }
    }
}
