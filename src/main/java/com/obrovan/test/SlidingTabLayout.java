/*
 * Keeps a list of titles and turns it into one TextView per title inside a single horizontal
 * LinearLayout, tracking the selected index in currentTab. Taps and pager page changes both pass
 * through select, which recolours every tab and tells the listener the old and new index.
 * notifyDataSetChanged must run after the pager or the titles change for the tabs to match.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tab titles bound to a ViewPager (titles from its adapter) or a ViewPager2
 * (titles given). A tap selects the page; a page change moves the highlight.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    /**
     * With a ViewPager it is refilled from the adapter on every rebuild; with a ViewPager2 it
     * keeps the titles given to setViewPager.
     */
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager2 pager, List<String> pageTitles) {
        viewPager2 = pager;
        titles.clear();
        titles.addAll(pageTitles);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        if (viewPager != null) {
            titles.clear();
            PagerAdapter adapter = viewPager.getAdapter();
            // A null adapter yields no tabs, and a null page title yields an empty tab.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                titles.add(title != null ? title.toString() : "");
            }
        }
        tabsLayout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in pixels: 24 at each side, 12 above and below.
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsLayout.addView(tab);
        }
        // The selection is reset without telling the listener. For example, currentTab 3 with two
        // titles becomes 0.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        highlight();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The pager's page-change callback also calls select. Whichever runs first makes the change,
     * and the other finds the same index and only recolours, so the listener hears once.
     */
    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        } else if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
        select(position);
    }

    private void select(int position) {
        if (position == currentTab) {
            highlight();
            return;
        }
        // The unselected call for the old index is sent before the selected call for the new one.
        int old = currentTab;
        currentTab = position;
        highlight();
        if (listener != null) {
            listener.onTabUnselected(old);
            listener.onTabSelected(position);
        }
    }

    /**
     * An out-of-range currentTab colours every tab as unselected. The cast holds because only
     * notifyDataSetChanged adds children, and all of them are TextViews.
     */
    private void highlight() {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabsLayout.getChildAt(i);
            tab.setTextColor(i == currentTab ? Color.rgb(211, 47, 47) : Color.rgb(97, 97, 97));
        }
    }
}
