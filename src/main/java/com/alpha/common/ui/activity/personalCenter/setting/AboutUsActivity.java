/*
 * Builds an about screen from a simple list layout: a title from the app config, falling back to a
 * string resource, and a text block with the app name and version name.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obrovan.test.ActivitySimpleListBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StringRes;

/** About us: the configured title, the app's name and its version. */
public class AboutUsActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleListBinding binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        String title = AppConfig.ABOUT_US_TITLE.get(this);
        // A missing or empty configured title falls back to the built-in string.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setText(StringRes.about_us);
        } else {
            binding.titleText.setText(title);
        }
        binding.infoText.setVisibility(View.VISIBLE);
        // Two lines, the app name, then the version prefix joined directly to the version name.
        binding.infoText.setText(getString(com.alpha.tg0519.R.string.app_name) + "\n"
                + getString(StringRes.version_prefix) + AppUtils.getVersionName(this));
    }
}
