/*
 * Reads the article list from the arguments in onCreate, shows it through an EssayAdapter in
 * initView, and opens an article when the adapter reports a tapped index. The fragment is the
 * adapter's own IndexCallback, so each tap comes back as a position into the same items list the
 * adapter was given.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.book.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.alpha.book.ui.activity.personalCenter.helpCenter.more.QuestionMoreActivity;
import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.ArrayList;

/**
 * The leading help articles passed under "data"; a tap opens the article, "more" the paged list.
 */
public class HelpListFragment extends BaseBindingFragment<FragmentHelpListBinding> implements IndexCallback {
    /**
     * Stays null when the fragment has no arguments or when "data" is absent.
     */
    private ArrayList<HelpCenterArticle> items;

    @Override
    protected FragmentHelpListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHelpListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, items stays null and that null goes to the adapter as it is.
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    protected void initView() {
        EssayAdapter adapter = new EssayAdapter();
        adapter.setIndexCallback(this);
        binding.list.setAdapter(adapter);
        adapter.setData(items);
        // "More" opens the paged question list and carries no extras.
        binding.moreButton.setOnClickListener(v -> startActivityClassWithTransition(QuestionMoreActivity.class));
    }

    @Override
    public void onIndexChanged(int index) {
        // A position out of range is ignored. With three items, index -1 or 3 opens nothing, while
        // index 2 opens the third article.
        if (items != null && index > -1 && index < items.size()) {
            Bundle bundle = new Bundle();
            // The detail screen gets the essay id under the key "id".
            bundle.putString("id", items.get(index).getEssayId());
            startActivityWithBundle(HelpDetailActivity.class, bundle);
        }
    }
}
