/*
 * Shows a withdrawal reminder screen whose colors and image depend on the "type" extra, with "02"
 * and "01" each having their own resources. A placeholder view is sized to the status bar height,
 * and the back button finishes the activity.
 */
package com.alpha.common.ui.activity.takeCash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.ActivityWithdrawReminderBinding;

public class WithdrawReminderActivity extends BaseActivity2 implements View.OnClickListener {
    private ActivityWithdrawReminderBinding binding;

    private String accountType;

    @Override
    public void onClick(View v) {
        if(v.getId() == binding.back.getId()){
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the content view is set.
        StatusBarUtils.setStatusBarTextDark(this, true);
        super.onCreate(savedInstanceState);
        this.binding = ActivityWithdrawReminderBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.back.setOnClickListener(this);
        // Gives the placeholder view exactly the status bar height, so it fills that strip with
        // the type's color and the content starts below it.
        ViewGroup.LayoutParams layoutParams = this.binding.statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        this.binding.statusBarView.setLayoutParams(layoutParams);
        if (null != this.getIntent()) {
            this.accountType = this.getIntent().getStringExtra("type");
            this.initView();
        }
    }

    private void initView() {
        // Any other type, including one not sent by the caller, keeps the colors and image from
        // the layout.
        switch (this.accountType) {
            case "02":
                this.binding.statusBarView.setBackgroundResource(ColorRes.color_bank_card);
                this.binding.contentBackground.setBackgroundResource(ColorRes.color_bank_card);
                this.binding.ivReminder.setImageResource(DrawableRes2.bank_reminder_image);
                break;
            case "01":
                this.binding.statusBarView.setBackgroundResource(ColorRes.color_wechat);
                this.binding.contentBackground.setBackgroundResource(ColorRes.color_wechat);
                this.binding.ivReminder.setImageResource(DrawableRes2.wechat_reminder_image);
                break;
        }
    }
}
