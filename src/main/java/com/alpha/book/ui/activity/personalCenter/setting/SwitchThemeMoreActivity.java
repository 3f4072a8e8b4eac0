/*
 * Offers the extended theme palette, grouped into seven color families cut from
 * ThemeColor.values(), and returns the picked color to the caller. It starts from the theme code
 * passed in as "value", and tints the header bars if that code differs from the saved one.
 * onThemeSelected records the tapped group and position and previews the color. onBackPressed
 * turns that recorded pair into a RESULT_OK intent carrying the color resource and the theme code.
 * When nothing has been picked, no result is set, so the caller receives the platform's default
 * canceled result.
 */
package com.alpha.book.ui.activity.personalCenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivitySwitchThemeMoreBinding;
import com.obrovan.test.AppUtils;
import com.obrovan.test.AppUtils.ThemeColor;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ScreenUtils;
import com.obrovan.test.ThemeGroup;
import com.obrovan.test.ThemeGroupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchThemeMoreActivity extends BaseActivity2 implements ThemeGroupAdapter.ThemeSelectListener, View.OnClickListener {
    private ActivitySwitchThemeMoreBinding binding;
    private ThemeGroupAdapter themeAdapter;

    /**
     * The group index, and the position inside that group, of the theme picked on this screen. A
     * value of -1 means nothing has been picked yet, which onBackPressed treats as returning no
     * result.
     */
    private int selectedGroup = -1;
    private int selectedTheme = -1;

    /**
     * The theme code the screen opened with: the caller's "value" extra, or the saved theme id
     * when that extra is absent.
     */
    private int currentColor;

    private void initView () {
        // Groups are cut by position in ThemeColor.values(), so adding or reordering constants
        // shifts every group. subList's end is exclusive, and values() needs at least 43 constants
        // or subList throws IndexOutOfBoundsException.
        List<ThemeColor> themeList = Arrays.asList(ThemeColor.values());

        // Positions 0 to 7 of values() belong to no group. The rest split into red 7, purple 6,
        // blue 5, green 4, yellow 5, orange 5 and gray 3, which is 35 themes in all; for example,
        // subList(8, 15) yields positions 8 through 14.
        List<ThemeGroup> themeGroupList = new ArrayList<>();
        ThemeGroup redGroup = new ThemeGroup();
        redGroup.setFlagColorResId(R.color.theme_more_group_color_red);
        redGroup.setMainColorName(getString(R.string.theme_more_group_name_red));
        redGroup.setColorDescribe(getString(R.string.theme_more_group_red_describe));
        redGroup.setThemeList(themeList.subList(8, 15));
        themeGroupList.add(redGroup);
        ThemeGroup purpleGroup = new ThemeGroup();
        purpleGroup.setFlagColorResId(R.color.theme_more_group_color_purple);
        purpleGroup.setMainColorName(getString(R.string.theme_more_group_name_purple));
        purpleGroup.setColorDescribe(getString(R.string.theme_more_group_purple_describe));
        purpleGroup.setThemeList(themeList.subList(15, 21));
        themeGroupList.add(purpleGroup);
        ThemeGroup blueGroup = new ThemeGroup();
        blueGroup.setFlagColorResId(R.color.theme_more_group_color_blue);
        blueGroup.setMainColorName(getString(R.string.theme_more_group_name_blue));
        blueGroup.setColorDescribe(getString(R.string.theme_more_group_blue_describe));
        blueGroup.setThemeList(themeList.subList(21, 26));
        themeGroupList.add(blueGroup);
        ThemeGroup greenGroup = new ThemeGroup();
        greenGroup.setFlagColorResId(R.color.theme_more_group_color_green);
        greenGroup.setMainColorName(getString(R.string.theme_more_group_name_green));
        greenGroup.setColorDescribe(getString(R.string.theme_more_group_green_describe));
        greenGroup.setThemeList(themeList.subList(26, 30));
        themeGroupList.add(greenGroup);
        ThemeGroup yellowGroup = new ThemeGroup();
        yellowGroup.setFlagColorResId(R.color.theme_more_group_color_yellow);
        yellowGroup.setMainColorName(getString(R.string.theme_more_group_name_yellow));
        yellowGroup.setColorDescribe(getString(R.string.theme_more_group_yellow_describe));
        yellowGroup.setThemeList(themeList.subList(30, 35));
        themeGroupList.add(yellowGroup);
        ThemeGroup orangeGroup = new ThemeGroup();
        orangeGroup.setFlagColorResId(R.color.theme_more_group_color_orange);
        orangeGroup.setMainColorName(getString(R.string.theme_more_group_name_orange));
        orangeGroup.setColorDescribe(getString(R.string.theme_more_group_orange_describe));
        orangeGroup.setThemeList(themeList.subList(35, 40));
        themeGroupList.add(orangeGroup);
        ThemeGroup grayGroup = new ThemeGroup();
        grayGroup.setFlagColorResId(R.color.theme_more_group_color_gray);
        grayGroup.setMainColorName(getString(R.string.theme_more_group_name_gray));
        grayGroup.setColorDescribe(getString(R.string.theme_more_group_gray_describe));
        grayGroup.setThemeList(themeList.subList(40, 43));
        themeGroupList.add(grayGroup);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        themeAdapter = new ThemeGroupAdapter();
        // The adapter's selected color holds a theme code, not a color value. It starts at
        // currentColor, and onThemeSelected replaces it with the tapped theme's code.
        themeAdapter.setSelectedColor(currentColor);
        themeAdapter.setListener(this);
        themeAdapter.setData(themeGroupList);
        binding.recyclerView.setAdapter(themeAdapter);
    }

    @Override
    public void onThemeSelected(int groupIndex, int themeIndex) {
        // Rejects any group or theme index outside the adapter's data, and any group without a
        // theme list, before anything is stored.
        if (themeAdapter != null && themeAdapter.getItemCount() > groupIndex && groupIndex > -1 && themeAdapter.getItem(groupIndex) != null
                && ((ThemeGroup) themeAdapter.getItem(groupIndex)).getThemeList() != null
                && ((ThemeGroup) themeAdapter.getItem(groupIndex)).getThemeList().size() > themeIndex && themeIndex > -1) {
            // Remembered so onBackPressed can rebuild the result from the same entry.
            selectedGroup = groupIndex;
            selectedTheme = themeIndex;
            // The preview calls setBackgroundResource with the theme's text color resource, the
            // same resource later returned as "data".
            binding.statusBarView.setBackgroundResource(((ThemeColor) ((ThemeGroup) themeAdapter.getItem(groupIndex)).getThemeList().get(themeIndex)).getTextColorRes());
            binding.headerView.setBackgroundResource(((ThemeColor) ((ThemeGroup) themeAdapter.getItem(groupIndex)).getThemeList().get(themeIndex)).getTextColorRes());
            themeAdapter.setSelectedColor(((ThemeColor) ((ThemeGroup) themeAdapter.getItem(groupIndex)).getThemeList().get(themeIndex)).getCode());
            themeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Repeats the range checks on the stored pair, so a result is set only when the pick still
        // points inside the adapter's data.
        if (themeAdapter != null && themeAdapter.getItemCount() > selectedGroup && selectedGroup > -1 && themeAdapter.getItem(selectedGroup) != null
                && ((ThemeGroup) themeAdapter.getItem(selectedGroup)).getThemeList() != null && ((ThemeGroup) themeAdapter.getItem(selectedGroup)).getThemeList().size() > selectedTheme
                && selectedTheme > -1) {
            Intent intent = new Intent();
            intent.putExtra("data", ((ThemeColor) ((ThemeGroup) themeAdapter.getItem(selectedGroup)).getThemeList().get(selectedTheme)).getTextColorRes());
            // "data" and "value" are the keys that SwitchThemeActivity.onActivityResult reads.
            // "value" is taken from the adapter's selected code, which onThemeSelected set.
            intent.putExtra("value", themeAdapter.getSelectedColor());
            setResult(RESULT_OK, intent);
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
        binding = ActivitySwitchThemeMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);

        if (getIntent() != null) {
            // Without a "value" extra, the saved theme id is used, and the next check then treats
            // it as no change.
            currentColor = getIntent().getIntExtra("value", AppUtils.getSavedThemeId(this));
            // Bars are tinted only for a non-negative code that differs from the saved theme; a
            // code equal to the saved one keeps the layout's own background. Here the color is
            // resolved with ContextCompat and applied with setBackgroundColor, unlike the
            // resource-based calls in onThemeSelected.
            if (currentColor > -1 && currentColor != AppUtils.getSavedThemeId(this)) {
                int currentColorRes = ThemeColor.fromCode(currentColor).getTextColorRes();
                binding.statusBarView.setBackgroundColor(ContextCompat.getColor(this, currentColorRes));
                binding.headerView.setBackgroundColor(ContextCompat.getColor(this, currentColorRes));
            }
        }
        // initView runs after currentColor is read, because the adapter's starting selection comes
        // from it.
        initView();
    }
}
