/*
 * Hosts a tab screen whose first page is a DragonBetFragment and every later page a
 * DragonRecordFragment. Those fragments are built up front from the title array and served to a
 * ViewPager through TabPagerAdapter. A tab strip and the pager drive each other, and reaching page
 * 1 refreshes the record page. Sticky RecentEvent posts on the EventBus pass a lottery id to the
 * bet page. The explain button opens a bundled HTML page in BridgeWebViewActivity, and the close
 * button finishes the screen.
 */
package com.alpha.common.ui.activity.dragon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alpha.common.ui.activity.BridgeWebViewActivity;
import com.obrovan.test.BaseActivity2;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.TabProvider;
import com.obrovan.test.TabSelectListener;
import com.obrovan.test.DragonBetFragment;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.RecentEvent;
import com.obrovan.test.DragonRecordFragment;
import com.obrovan.test.TabEntity;
import com.obrovan.test.ArrayResIds;
import org.greenrobot.eventbus.EventBus;
import com.obrovan.test.ActivityDragonBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class DragonActivity extends BaseActivity2 {
    private ActivityDragonBinding binding;
    private String[] tabTitles;
    private DragonBetFragment firstFragment;
    private DragonRecordFragment secondFragment;
    /**
     * Built in initViewPager with one fragment per title, in title order; the adapter serves pages
     * from it and swaps in the fragments the manager actually attaches.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * One tab entry per title, each with the same selected and unselected icons.
     */
    private final ArrayList<TabProvider> tabEntities = new ArrayList<>();

    private void bindClicks() {
        binding.explainButton.setOnClickListener(v -> onExplainClick(v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void initViewPager() {
        fragments.clear();
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], DrawableRes2.tab_icon_selected, DrawableRes2.tab_icon_unselected));
            if (i == 0) {
                firstFragment = new DragonBetFragment();
                fragments.add(firstFragment);
            } else {
                // With more than two titles each later page gets its own record fragment, and
                // secondFragment ends up as the last one.
                secondFragment = new DragonRecordFragment();
                fragments.add(secondFragment);
            }
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Four pages are kept attached on each side of the current one, so with a small title
        // count no page is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pagerAdapter);
        // Selecting a tab moves the pager and the page listener moves the tab back, keeping both
        // on the same index.
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffset2) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                if (position == 1) {
                    // Only position 1 triggers a refresh, using the record fragment the adapter
                    // last bound at the final index.
                    secondFragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onExplainClick(View v) {
        Intent intent = new Intent(this, BridgeWebViewActivity.class);
        intent.putExtra(BridgeWebViewActivity.linkKey,
                "file:///android_asset/html/DragonExplain.html");
        startActivityWithTransition(intent);
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDragonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabTitles = getResources().getStringArray(ArrayResIds.dragon_tabs);
        initViewPager();
        bindClicks();
        // Registration comes after initViewPager because a sticky RecentEvent that was already
        // posted is delivered during register, and the handler needs firstFragment to be set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky means the last RecentEvent posted before registration is also delivered; MAIN runs
     * the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRecentEvent(RecentEvent event) {
        // update the latest event in your UI here.
        firstFragment.selectLotteryId(event.getLotteryId());
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the manager may return a restored fragment instead of the prebuilt one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the returned fragment keeps getItem and the fields pointing at the attached
            // instances rather than the prebuilt ones.
            fragments.set(position, fragment);
            if (position == 0) {
                // The casts rely on position 0 being the bet fragment and the last position a
                // record fragment, as initViewPager builds them.
                firstFragment = (DragonBetFragment) fragment;
            } else if (position == fragments.size() - 1) {
                secondFragment = (DragonRecordFragment) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles line up with fragments by index because both were built from tabTitles.
            return tabTitles[position];
        }
    }
}
