/*
 * Lists the languages from two parallel string arrays, with a check mark on the stored code, and
 * stores the chosen code. A tap on any valid row closes the screen, but RESULT_OK is set only when
 * the stored code actually changed.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import android.os.Bundle;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivitySimpleListBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.TextListAdapter;

import java.util.Arrays;

/**
 * The app's languages. Picking one stores it and answers RESULT_OK, so the caller redraws itself
 * in the new language.
 */
public class LanguageActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleListBinding binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.misc_language);
        String[] names = getResources().getStringArray(R.array.misc_language_names);
        // names and codes must line up index by index, because a row index is read into codes.
        String[] codes = getResources().getStringArray(R.array.misc_language_codes);
        TextListAdapter adapter = new TextListAdapter();
        adapter.setData(Arrays.asList(names));
        // indexOf gives -1 when the stored code is not among codes, and -1 is passed on as the
        // checked row.
        adapter.setChecked(Arrays.asList(codes).indexOf(AppConfig.language.get(this)));
        adapter.setIndexCallback(index -> {
            if (index < 0 || index >= codes.length) {
                return;
            }
            // Picking the current language just closes, leaving the default result, so the caller
            // does not redraw.
            if (!codes[index].equals(AppConfig.language.get(this))) {
                AppConfig.language.put(codes[index], this);
                setResult(RESULT_OK);
            }
            finish();
        });
        binding.recyclerView.setAdapter(adapter);
    }
}
