package com.obrovan.test;

/**
 * Tab changes of a SlidingTabLayout.
 */
public interface OnTabSelectListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);
}
