/*
 * Shows a record screen whose tabs pair a TabLayout with a ViewPager of fragments. The first title
 * gets an OpenRecordFragment, the second a SettledRecordFragment, and each tab gets an inflated
 * custom view. tabViews keeps those views by tab index, so the tab listener can restyle the view
 * at the selected and unselected positions. Titles are loaded in onCreate before initView because
 * setupViewPager loops over them, and the indicator width is set in a post that runs after layout.
 */
package com.alpha.common.ui.activity.gameRecord;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.test.AppUtils;
import com.obrovan.test.ArrayRes;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.GameRecordBinding;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.OpenRecordFragment;
import com.obrovan.test.ScreenUtils;
import com.obrovan.test.SettledRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class GameRecordActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Both lists are indexed by tab position; setupViewPager clears and refills them so a repeated
     * setup does not stack duplicates.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * Filled from a string array in onCreate; only indexes 0 and 1 get a fragment, so titles after
     * the second are ignored.
     */
    protected String[] titles;
    private GameRecordBinding binding;

    private void initView() {
        // Posting defers the width calculation until the tab layout has been measured, so
        // getMeasuredWidth does not read 0.
        this.binding.tabLayout.post(() -> adjustTabIndicatorWidth());
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The size check skips any tab index that has no stored view.
                if (GameRecordActivity.this.tabViews.size() > position) {
                    View findViewById = GameRecordActivity.this.tabViews.get(position).findViewById(IdRes.tabItemRoot);
                    ((TextView) findViewById.findViewById(IdRes.tabItemTitle)).setTextColor(AppUtils.getSecondaryThemeColor(GameRecordActivity.this));
                    if (position == 0) {
                        // The first tab has its own selected drawable; every other index shares
                        // tabSelectedOther.
                        findViewById.setBackgroundResource(DrawableRes2.tabSelectedFirst);
                    } else {
                        findViewById.setBackgroundResource(DrawableRes2.tabSelectedOther);
                    }
                }
            }

            @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (GameRecordActivity.this.tabViews.size() > position) {
                    View findViewById = GameRecordActivity.this.tabViews.get(position).findViewById(IdRes.tabItemRoot);
                    ((TextView) findViewById.findViewById(IdRes.tabItemTitle)).setTextColor(ContextCompat.getColor(GameRecordActivity.this, ColorRes.textColorUnselected));
                    if (position == 0) {
                        findViewById.setBackgroundResource(DrawableRes2.tabUnselectedFirst);
                    } else {
                        findViewById.setBackgroundResource(DrawableRes2.tabUnselectedOther);
                    }
                }
            }
        });
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private void setPage(int position) {
                binding.viewPager.setCurrentItem(position, true);
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Posting runs the page change after the current selection callback has finished.
                binding.tabLayout.post(()-> setPage(position));
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupViewPager();
    }

    @SuppressLint({"InflateParams"})
    private void setupViewPager() {
        // With two pages, an offscreen limit of 1 keeps both fragments alive while either is
        // shown.
        this.binding.viewPager.setOffscreenPageLimit(1);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.fragments.clear();
        this.tabViews.clear();
        // Tabs and fragments are added in step, so tab i and fragments[i] always match for i = 0
        // and 1.
        for (int i = 0; i < this.titles.length; i++) {
            if (i == 0) {
                TabLayout tabLayout = this.binding.tabLayout;
                tabLayout.addTab(tabLayout.newTab().setText(this.titles[i]));
                Fragment newInstance = new OpenRecordFragment();
                Bundle bundle = new Bundle();
                // The open-records fragment gets "status" true and "type" false; the second tab's
                // fragment gets "type" true.
                bundle.putBoolean("status", true);
                bundle.putBoolean("type", false);
                newInstance.setArguments(bundle);
                this.fragments.add(newInstance);
            } else if (i == 1) {
                TabLayout tabLayout2 = this.binding.tabLayout;
                tabLayout2.addTab(tabLayout2.newTab().setText(this.titles[i]));
                Fragment newInstance2 = SettledRecordFragment.newInstance(true);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("type", true);
                newInstance2.setArguments(bundle2);
                this.fragments.add(newInstance2);
            }
        }
        // The adapter keeps a reference to this same fragments list rather than a copy.
        this.binding.viewPager.setAdapter(new FragmentListPagerAdapter(this.fragments, getSupportFragmentManager()));
        // Custom views are built for every tab present once the adapter is set, with the text
        // taken from titles[i].
        for (int i = 0; i < this.binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.binding.tabLayout.getTabAt(i);
            // Inflating with no parent is why InflateParams is suppressed; the view is attached by
            // setCustomView.
            View inflate = getLayoutInflater().inflate(LayoutResIds.itemTabTitle, null, false);
            TextView textView = (TextView) inflate.findViewById(IdRes.tabItemTitle);
            textView.setText(this.titles[i]);
            // The first paint gives index 0 the selected look, the same as onTabSelected would,
            // since the pager opens on page 0.
            if (i == 0) {
                textView.setTextColor(AppUtils.getSecondaryThemeColor(this));
                inflate.setBackgroundResource(DrawableRes2.tabSelectedFirst);
            } else {
                textView.setTextColor(ContextCompat.getColor(this, ColorRes.textColorUnselected));
                inflate.setBackgroundResource(DrawableRes2.tabUnselectedOther);
            }
            this.tabViews.add(inflate);
            if (tab != null) {
                tab.setCustomView(inflate);
            }
        }
    }

    /**
     * Indicator width is the average of the tab layout's width and the screen width: 600 and 1080
     * give (600 + 1080) / 2 = 840 pixels.
     */
    private void adjustTabIndicatorWidth() {
        int measuredWidth = this.binding.tabLayout.getMeasuredWidth();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        this.binding.tabIndicator.setLayoutParams(new FrameLayout.LayoutParams((measuredWidth + screenWidth) / 2, getResources().getDimensionPixelSize(DimenRes.tabIndicatorHeight)));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == this.binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = GameRecordBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.titles = getResources().getStringArray(ArrayRes.gameRecordTabTitles);
        this.binding.backButton.setOnClickListener(this);
        this.initView();
    }

    private static class FragmentListPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        FragmentListPagerAdapter(List<Fragment> list, FragmentManager fragmentManager) {
            // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the shown page's fragment is resumed.
            super(fragmentManager, 1);
            this.fragments = list;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return this.fragments.size();
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }
}
