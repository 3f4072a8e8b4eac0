/*
 * Lets the user pick an app theme color from a fixed list, previewing it on the status-bar strip
 * and the header as soon as a row is tapped. The last row opens SwitchThemeMoreActivity, and the
 * color picked there comes back through onActivityResult with request code 1. Until the user
 * leaves, the choice lives only in the adapter's selected code. onBackPressed then stores it, and
 * if saveThemeId returns true it commits and broadcasts a ThemeChangedEvent.
 */
package com.alpha.book.ui.activity.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obrovan.test.ActivitySwitchThemeBinding;
import com.obrovan.test.AppUtils;
import com.obrovan.test.AppUtils.ThemeColor;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.ScreenUtils;
import com.obrovan.test.ThemeAdapter;
import com.obrovan.test.ThemeChangedEvent;
import com.obrovan.test.ThemeSaver;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SwitchThemeActivity extends BaseActivity2 implements IndexCallback, View.OnClickListener {
    private ActivitySwitchThemeBinding binding;
    private ThemeAdapter themeAdapter;

    private void initView () {
        // Row order here is display order. MORE is the entry that onIndexChanged treats as opening
        // the extra palette rather than as a color.
        List<ThemeColor> themeList = new ArrayList<>();
        themeList.add(AppUtils.ThemeColor.POPPY_RED);
        themeList.add(ThemeColor.CORAL);
        themeList.add(ThemeColor.GREEN);
        themeList.add(ThemeColor.BLUE);
        themeList.add(ThemeColor.GOLD);
        themeList.add(ThemeColor.PURPLE);
        themeList.add(ThemeColor.ORANGE);
        themeList.add(ThemeColor.RED);
        themeList.add(ThemeColor.NOBLE_BLUE);
        themeList.add(ThemeColor.MORE);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        themeAdapter = new ThemeAdapter();
        // The row matching the stored theme id starts out selected.
        themeAdapter.setSelectedTheme(AppUtils.getSavedThemeId(this));
        themeAdapter.setListener(this);
        themeAdapter.setData(themeList);
        binding.recyclerView.setAdapter(themeAdapter);
    }

    @Override
    public void onIndexChanged(int index) {
        // Ignores taps reported with an index outside the list, including -1.
        if (themeAdapter != null && themeAdapter.getItemCount() > index && index > -1) {
            if (AppUtils.ThemeColor.MORE.getCode() != themeAdapter.getItem(index).getCode()) {
                // Both bars are painted using the theme's text color resource as their background.
                binding.statusBarView.setBackgroundResource(themeAdapter.getItem(index).getTextColorRes());
                binding.headerView.setBackgroundResource(themeAdapter.getItem(index).getTextColorRes());
                themeAdapter.setSelectedTheme(themeAdapter.getItem(index).getCode());
                // A full rebind redraws both the previously selected row and the newly selected
                // one.
                themeAdapter.notifyDataSetChanged();
            } else {
                Bundle bundle = new Bundle();
                // The current selection's code is passed as "value" so the next screen can start
                // from it; request code 1 matches the case in onActivityResult.
                bundle.putInt("value", themeAdapter.getSelectedTheme());
                startActivityForResultWithBundle(SwitchThemeMoreActivity.class, 1, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: // 自定义主题色
                if (data != null) {
                    // SwitchThemeMoreActivity returns the color resource as "data" and the theme
                    // code as "value". The defaults 0 and -1 make a missing extra fail the check
                    // below, which leaves the current preview unchanged.
                    int color = data.getIntExtra("data", 0);
                    int selectedTheme = data.getIntExtra("value", -1);
                    if (color > 0 && selectedTheme > -1) {
                        binding.statusBarView.setBackgroundResource(color);
                        binding.headerView.setBackgroundResource(color);
                        if (themeAdapter != null) {
                            themeAdapter.setSelectedTheme(selectedTheme);
                            themeAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saving happens here, so leaving by the system back key or by the header back button both
        // persist the choice. The commit and the event follow only when saveThemeId returns true.
        if (themeAdapter != null && AppUtils.saveThemeId(this, themeAdapter.getSelectedTheme())) {
            ThemeSaver.commit();
            ThemeChangedEvent event = new ThemeChangedEvent();
            EventBus.getDefault().post(event);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenUtils.setStatusBarTranslucent(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivitySwitchThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);

        this.initView();
    }
}
