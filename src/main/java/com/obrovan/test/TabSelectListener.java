package com.obrovan.test;

/**
 * Tab clicks of a CommonTabLayout. Users override either onTabSelect/onTabReselect or
 * onTabSelected/onTabReselected; the first pair hands on to the second.
 */
public abstract class TabSelectListener {
    public void onTabSelect(int position) {
        onTabSelected(position);
    }

    public void onTabReselect(int position) {
        onTabReselected(position);
    }

    public void onTabSelected(int position) {
    }

    public void onTabReselected(int position) {
    }
}
