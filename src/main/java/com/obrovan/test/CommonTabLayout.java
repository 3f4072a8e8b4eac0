/*
 * Draws a horizontal row of equal-width TextView tabs from TabProvider data, each with its icon
 * above its title. The current tab shows its selected icon and a different text colour. A tap on
 * another tab moves the selection and reports onTabSelect, while a tap on the current tab reports
 * only onTabReselect. After setup, the fragment at the current tab's index is shown and the others
 * are hidden, so tabs and fragments are matched by position.
 */
package com.obrovan.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A row of tabs, each an icon over a title; the current one shows its selected icon. */
public class CommonTabLayout extends LinearLayout {
    /**
     * Kept beside the child views; updateTabs indexes both with the same i, so they must stay the
     * same length.
     */
    private final ArrayList<TabProvider> tabs = new ArrayList<>();
    private TabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<? extends TabProvider> data) {
        tabs.clear();
        tabs.addAll(data);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 12, 0, 12);
            tab.setText(tabs.get(i).getTabTitle());
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the row evenly: four tabs each get a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the selection valid when the new data has fewer tabs: with tab 3 selected and two
        // tabs set, it falls back to 0.
        if (currentTab >= tabs.size()) currentTab = 0;
        updateTabs();
    }

    /**
     * Tabs that switch between fragments: each fragment is added to the container once and only the
     * current one is shown.
     */
    public void setup(ArrayList<? extends TabProvider> data, androidx.fragment.app.FragmentActivity activity,
                      int containerId, ArrayList<androidx.fragment.app.Fragment> fragments) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
        this.fragments = fragments;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            // Each fragment is added once (fragments already added are reused) and all are hidden,
            // so showFragment only needs show and hide to switch.
            if (!fragment.isAdded()) transaction.add(containerId, fragment);
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this run after the activity has saved its state, but the
        // change can then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentTab = 0;
        setTabData(data);
        showFragment();
    }

    private androidx.fragment.app.FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<androidx.fragment.app.Fragment> fragments;

    private void showFragment() {
        // Before setup, or for a tab with no matching fragment, switching only restyles the row.
        if (fragmentManager == null || fragments == null || currentTab >= fragments.size()) return;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentTab) transaction.show(fragments.get(i));
            else transaction.hide(fragments.get(i));
        }
        transaction.commitAllowingStateLoss();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored without notice, and no listener is called from here.
        if (position < 0 || position >= tabs.size()) return;
        currentTab = position;
        updateTabs();
        showFragment();
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            TabProvider p = tabs.get(i);
            int icon = selected ? p.getTabSelectedIcon() : p.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            // Colour literals rather than resources, so theme colours do not apply to tab titles.
            tab.setTextColor(selected ? 0xFF1E88E5 : 0xFF616161);
        }
    }
}
