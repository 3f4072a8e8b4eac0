package com.obrovan.test;

import android.view.View;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.ArrayList;
import java.util.List;

/** Help articles by title; a tap reports its position. addAll appends a further page. */
public class EssayAdapter extends TwoLineAdapter<HelpCenterArticle> {

    public void addAll(List<HelpCenterArticle> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        List<HelpCenterArticle> all = new ArrayList<>(getData());
        int start = all.size();
        all.addAll(more);
        setData(all);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    protected void bindRow(ItemTwoLineBinding binding, HelpCenterArticle item, int position) {
        binding.titleText.setText(item.getTitle());
        binding.subText.setVisibility(View.GONE);
    }
}
