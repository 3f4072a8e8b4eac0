/*
 * Shows a USDT deposit order: its id, the coin amount and the receiving address from the "data"
 * extra, with a button that copies the address and a QR code drawn from it. The records button
 * opens RechargeRecordActivity and closes this screen.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.obrovan.test.ActivityChargeUsdtOnlineBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.QrCodeUtils;

/** Pays a USDT deposit order: the order, the amount of coin and the receiving address with its QR code. */
public class ChargeUSDTOnlineActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChargeUsdtOnlineBinding binding = ActivityChargeUsdtOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.recordButton.setOnClickListener(v -> {
            startActivityClassWithTransition(RechargeRecordActivity.class);
            finish();
        });
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.orderText.setText(getIntent().getStringExtra("id"));
        binding.amountText.setText(getIntent().getStringExtra("number"));
        String address = getIntent().getStringExtra("data");
        binding.addressText.setText(address);
        binding.copyAddressButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The address is copied as plain text and echoed in a toast.
            clipboard.setPrimaryClip(ClipData.newPlainText("address", address));
            Toast.makeText(this, address, Toast.LENGTH_SHORT).show();
        });
        if (!TextUtils.isEmpty(address)) {
            try {
                // Converts 240 dp to pixels: at density 3.0 the QR is 720 px.
                int size = (int) (240 * getResources().getDisplayMetrics().density);
                binding.qrImage.setImageBitmap(QrCodeUtils.createQrCode(address, size));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
