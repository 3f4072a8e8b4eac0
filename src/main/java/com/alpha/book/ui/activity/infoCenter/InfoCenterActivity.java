/*
 * Shows a screen of swipeable pages, one per entry in a string array resource, with a tab bar and
 * a pager kept in step with each other. onCreate inflates the binding and reads the titles, then
 * builds one tab entry and one InfoCenterFragment per title. The fragments list and the titles
 * array are shared with the inner pager adapter, which serves pages straight from them. A tab tap
 * moves the pager and a swipe moves the tab bar, so both listeners are needed to keep them
 * matched.
 */
package com.alpha.book.ui.activity.infoCenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivityInfoCenterBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.InfoCenterFragment;
import com.obrovan.test.TabEntity;
import com.obrovan.test.TabProvider;
import com.obrovan.test.TabSelectListener;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class InfoCenterActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * Indexed by page position; the adapter takes its count and pages from this list, so the list
     * must be filled before the adapter is set.
     */
    private final ArrayList<InfoCenterFragment> fragments = new ArrayList<>();
    private final ArrayList<TabProvider> tabEntities = new ArrayList<>();
    private ActivityInfoCenterBinding binding;
    private String[] tabTitles;

    /**
     * Clearing both lists first means a repeat call rebuilds them instead of appending a second
     * set.
     */
    private void initTabsAndPages() {
        fragments.clear();
        tabEntities.clear();

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i],
                R.drawable.ic_tab_main_order_nor,
                R.drawable.ic_tab_main_order_sel));
            Fragment fragment = new InfoCenterFragment();
            Bundle extras = new Bundle();
            // Each page gets its position under "code", so a page's argument equals its index in
            // the titles array: 0 for the first, 1 for the second.
            extras.putInt("code", i);
            fragment.setArguments(extras);

            fragments.add((InfoCenterFragment) fragment);
        }

        InfoCenterPagerAdapter pagerAdapter = new InfoCenterPagerAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one built, so with three titles no
        // page is torn down while swiping.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabTitles = getResources().getStringArray(R.array.info_center_tab_menu);
        binding.back.setOnClickListener(this);
        initTabsAndPages();
    }

    private class InfoCenterPagerAdapter extends FragmentPagerAdapter {

        public InfoCenterPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible page reaches the resumed state; pages kept
            // offscreen stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same array as the tabs, so position i names fragment i.
            return tabTitles[position];
        }
    }
}
