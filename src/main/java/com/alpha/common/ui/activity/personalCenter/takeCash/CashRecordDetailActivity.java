/*
 * Shows one withdrawal record passed under "data" by the record list: order id, time, bank, status
 * and amount with the currency unit. The back arrow closes it.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;

import com.alpha.origin.entity.homepage.CashRecord;
import com.obrovan.test.ActivityCashRecordDetailBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DateFormatUtil;

import java.util.Date;
import java.util.Locale;

public class CashRecordDetailActivity extends BaseActivity2 implements View.OnClickListener {

    private ActivityCashRecordDetailBinding binding;

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCashRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        // With no record in the intent, all fields keep their layout text.
        CashRecord data = getIntent().getParcelableExtra("data");
        if (data != null) {
            binding.tvOrderId.setText(data.getUserTakeFeeId());
            try {
                // takeFeeTime is parsed as epoch milliseconds. A null or non-numeric value throws,
                // is logged, and leaves the time view unchanged, while the remaining fields are
                // still filled.
                binding.tvTime.setText(DateFormatUtil.format(new Date(Long.parseLong(data.getTakeFeeTime())), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvBankName.setText(data.getBankName());
            binding.tvBankNo.setText(data.getBankNo());
            binding.tvStatus.setText(data.getStatusDesc());
            // The currency unit follows the amount after a space.
            binding.tvAmount.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", data.getTakeFee(), AppConfig.CURRENCY_UNIT.getText(this)));
        }
    }
}
