/*
 * Shows how to pay an online deposit: the title, the amount with its currency symbol, the pay
 * steps and one payment view. A non-empty "url" takes priority and loads in a JavaScript-enabled
 * web view. Otherwise the web view is hidden and the QR image comes from "pic" through Glide or,
 * failing that, from base64 data.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.bumptech.glide.Glide;
import com.obrovan.test.ActivityChargeOnlineBinding;
import com.obrovan.test.BaseActivity2;

/**
 * Pays an online deposit order: the pay page ("url") in a web view, or a QR code given as a picture
 * URL ("pic") or as base64 data ("base64"), with the amount and the pay steps ("value").
 */
public class ChargeOnlineActivity extends BaseActivity2 {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChargeOnlineBinding binding = ActivityChargeOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.recordButton.setOnClickListener(v -> {
            startActivityClassWithTransition(RechargeRecordActivity.class);
            finish();
        });
        binding.titleText.setText(getIntent().getStringExtra("title"));
        String symbol = getIntent().getStringExtra("Currency_symbol_key");
        // A missing symbol shows nothing and a missing amount shows 0.0; symbol "$" and amount 100
        // give "$100.0", since a double prints with a decimal.
        binding.amountText.setText((symbol != null ? symbol : "") + getIntent().getDoubleExtra("data", 0));
        binding.stepText.setText(getIntent().getStringExtra("value"));

        String url = getIntent().getStringExtra("url");
        String pic = getIntent().getStringExtra("pic");
        String base64 = getIntent().getStringExtra("base64");
        if (!TextUtils.isEmpty(url)) {
            binding.qrImage.setVisibility(View.GONE);
            binding.payWebView.getSettings().setJavaScriptEnabled(true);
            binding.payWebView.loadUrl(url);
        } else {
            binding.payWebView.setVisibility(View.GONE);
            // With neither pic nor base64 set, both payment views end up empty.
            if (!TextUtils.isEmpty(pic)) {
                Glide.with(this).load(pic).into(binding.qrImage);
            } else if (!TextUtils.isEmpty(base64)) {
                // Only the text after the first comma is decoded, so a data-URI header ending in
                // "base64," is dropped; text with no comma is decoded whole.
                String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
                byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                // Bytes that are not an image make this return null, which leaves the image empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                binding.qrImage.setImageBitmap(bitmap);
            }
        }
    }
}
