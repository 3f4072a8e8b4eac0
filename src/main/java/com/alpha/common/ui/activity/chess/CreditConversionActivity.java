/*
 * Hosts a tab screen where a TabLayout and a ViewPager stay in step, plus a back button.
 * TabPagerAdapter creates each page fragment lazily and caches it in a field. For the first page
 * it picks the panel fragment or the plain conversion fragment by the custom-skin check. When the
 * manager hands back restored fragments, instantiateItem refills those fields. Page and tab
 * changes go to refreshFragment, which reloads only the page now shown, and on leaving
 * setResultData returns the first fragment's list to the caller when that fragment reports a
 * change.
 */
package com.alpha.common.ui.activity.chess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.CreditConversionFragment;
import com.obrovan.test.CreditConversionPanelFragment;
import com.obrovan.test.CreditConversionSecondFragment;
import com.obrovan.test.ActivityCreditConversionBinding;
import com.obrovan.test.CreditConversionThirdFragment;
import com.obrovan.test.ArrayResIds;
import com.obrovan.test.DeviceUtils2;

public class CreditConversionActivity extends BaseActivity2 {
    private ActivityCreditConversionBinding binding;

    /**
     * Loaded in onCreate before initTabs; its length sets the page count and each entry becomes a
     * page title.
     */
    private String[] tabTitles;
    /**
     * Only created when the custom-skin check is false; it is the sole source of the result sent
     * back to the caller.
     */
    private CreditConversionFragment firstFragment;
    private CreditConversionSecondFragment secondFragment;
    private CreditConversionThirdFragment thirdFragment;
    /**
     * Used on the first page in place of firstFragment when the custom-skin check holds.
     */
    private CreditConversionPanelFragment loginFragment;

    private void initTabs() {
        // Keeps two pages on each side of the current one attached, so with three titles every
        // page stays alive once created and its cached field keeps pointing at a live fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < this.tabTitles.length; i++) {
            TabLayout tabLayout = this.binding.tabLayout;
            tabLayout.addTab(tabLayout.newTab().setText(this.tabTitles[i]));
        }
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so after this call
        // the tab texts come from tabTitles through the adapter rather than from the loop above.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                // A tab tap moves the pager and then asks that page to reload its data.
                refreshFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the same refresh as tab taps, since a swipe does not go through
                // onTabSelected.
                refreshFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBackButtonClick(View v) {
        setResultData();
        finish();
    }

    /**
     * When the first fragment was never created (custom skin) or reports no change, no result is
     * set and the caller gets the default canceled result.
     */
    private void setResultData() {
        if (firstFragment != null && firstFragment.isChanged()) {
            Intent intent = new Intent();
            // The list is stored under the key "data", which the caller must read back with that
            // key.
            intent.putParcelableArrayListExtra("data", firstFragment.getResultList());
            setResult(Activity.RESULT_OK, intent);
        }
    }

    private void refreshFragment(int position) {
        switch (position) {
            case 0:
                // Position 0 is refreshed only in custom-skin mode, where it holds loginFragment;
                // the plain first fragment is not refreshed from here.
                if (DeviceUtils2.isCustomSkin(CreditConversionActivity.this)) {
                    if (loginFragment != null) {
                        loginFragment.refresh(true);
                    }
                }
                break;

            case 1:
                // The null checks cover a page whose fragment the adapter has not built or
                // restored yet.
                if (secondFragment != null) {
                    secondFragment.refresh();
                }
                break;

            case 2:
                if (thirdFragment != null) {
                    thirdFragment.refresh();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, in the same
        // order as the back button path.
        setResultData();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditConversionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> onBackButtonClick(v));
        // tabTitles must be loaded before initTabs, which reads it for the tabs and for the
        // adapter's page count.
        tabTitles = getResources().getStringArray(ArrayResIds.credit_conversion_tabs);
        initTabs();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to the resumed state; the other attached pages stop
            // at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Position 0 holds either the panel fragment or the conversion fragment, following
                // the custom-skin check at the time the page is first built.
                if (DeviceUtils2.isCustomSkin(CreditConversionActivity.this)) {
                    if (loginFragment == null) {
                        loginFragment = new CreditConversionPanelFragment(true);
                    }
                    return loginFragment;
                } else {
                    if (firstFragment == null) {
                        firstFragment = CreditConversionFragment.newInstance();
                    }
                    return firstFragment;
                }
            } else if (position == 1) {
                if (secondFragment == null) {
                    secondFragment = CreditConversionSecondFragment.newInstance();
                }
                return secondFragment;

            } else {
                // Any position above 1 gets this same third fragment instance.
                if (thirdFragment == null) {
                    thirdFragment = CreditConversionThirdFragment.newInstance();
                }
                return thirdFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments do not pass through getItem, so the fields are set from here too.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                if (item instanceof CreditConversionPanelFragment) {
                    loginFragment = (CreditConversionPanelFragment) item;
                } else if (item instanceof CreditConversionFragment) {
                    firstFragment = (CreditConversionFragment) item;
                }
            } else if (position == 1) {
                if (item instanceof CreditConversionSecondFragment) {
                    secondFragment = (CreditConversionSecondFragment) item;
                }
            } else if (item instanceof CreditConversionThirdFragment) {
                thirdFragment = (CreditConversionThirdFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays inside tabTitles because getCount returns its length.
            return tabTitles[position];
        }
    }
}
