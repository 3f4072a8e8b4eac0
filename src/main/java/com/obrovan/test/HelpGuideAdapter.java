package com.obrovan.test;

import android.view.View;

import com.alpha.origin.entity.helpCenter.HelpCenterGuide;

/** Help guide categories by name; a tap reports its position. */
public class HelpGuideAdapter extends TwoLineAdapter<HelpCenterGuide> {
    @Override
    protected void bindRow(ItemTwoLineBinding binding, HelpCenterGuide item, int position) {
        binding.titleText.setText(item.getName());
        binding.subText.setVisibility(View.GONE);
    }
}
