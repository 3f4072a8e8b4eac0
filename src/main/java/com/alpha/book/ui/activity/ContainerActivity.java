/*
 * Shows a back button, a title and one page picked from the int extra "code": the announcements
 * page for CODE_ANNOUNCEMENTS, and the draw results list for any other value, including a missing
 * extra.
 */
package com.alpha.book.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivityContainerBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.InfoCenterFragment;
import com.obrovan.test.LotteryListFragment;

/**
 * Hosts one page picked by the int extra "code": 0 the draw results of every lottery (a tap shows
 * its trend), 1 the announcements.
 */
public class ContainerActivity extends BaseActivity2 {
    public static final int CODE_RESULTS = 0;
    public static final int CODE_ANNOUNCEMENTS = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        // A missing extra falls back to CODE_RESULTS, and an unknown value such as 7 also gets the
        // results title and page, because both choices below only test for CODE_ANNOUNCEMENTS.
        int code = getIntent().getIntExtra("code", CODE_RESULTS);
        binding.title.setText(code == CODE_ANNOUNCEMENTS ? R.string.container_announcements : R.string.container_results);
        // After a restart the fragment manager restores the page it already holds in
        // layout_content, so adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment page;
            if (code == CODE_ANNOUNCEMENTS) {
                page = new InfoCenterFragment();
                Bundle args = new Bundle();
                // The page's own "code" argument is 0, separate from the value 1 this screen
                // received in its extra.
                args.putInt("code", 0);
                page.setArguments(args);
            } else {
                page = LotteryListFragment.newInstance(null, false);
            }
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content, page).commit();
        }
    }
}
