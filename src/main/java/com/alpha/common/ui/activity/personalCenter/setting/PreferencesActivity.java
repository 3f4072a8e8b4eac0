/*
 * Shows a single row naming the current colour theme; a tap on it opens SwitchThemeActivity. The
 * row is rebuilt in onResume, so the name is right again after the picker closes.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import android.os.Bundle;

import com.alpha.book.ui.activity.personalCenter.setting.SwitchThemeActivity;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivitySimpleListBinding;
import com.obrovan.test.AppUtils;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.TextListAdapter;

import java.util.Collections;

/** Display preferences: the colour theme, shown by name, opening the theme picker. */
public class PreferencesActivity extends BaseActivity2 {
    private TextListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleListBinding binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.misc_preferences);
        adapter = new TextListAdapter();
        // There is only one row, so any index opens the picker.
        adapter.setIndexCallback(index -> startActivityClassWithTransition(SwitchThemeActivity.class));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built here rather than in onCreate so a theme chosen in the picker shows when this
        // screen comes back.
        adapter.setData(Collections.singletonList(getString(R.string.misc_theme_row,
                getString(AppUtils.getCurrentTheme(this).getNameRes()))));
    }
}
