/*
 * Shows a submitted deposit's amount, taken as text from the "value" extra, with three ways out.
 * Back and done close the screen, and the records button opens RechargeRecordActivity.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.obrovan.test.ActivityBankChargeSuccessBinding;
import com.obrovan.test.BaseActivity2;

/** A bank or offline deposit was submitted: shows the amount the server took and leads to the records. */
public class BankChargeSuccessActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBankChargeSuccessBinding binding = ActivityBankChargeSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.amountText.setText(getIntent().getStringExtra("value"));
        binding.backButton.setOnClickListener(v -> finish());
        binding.doneButton.setOnClickListener(v -> finish());
        binding.recordButton.setOnClickListener(v -> {
            startActivityClassWithTransition(RechargeRecordActivity.class);
            // Finishing after the start keeps this screen out of the back stack, so going back
            // from the records skips it.
            finish();
        });
    }
}
