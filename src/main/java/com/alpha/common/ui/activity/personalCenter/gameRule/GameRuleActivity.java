/*
 * Shows game rules as swipeable pages, one HTML page per rule, with a tab strip bound to the
 * pager. The presenter, created in onCreate, delivers the rules through showRules, which builds
 * one HtmlFragment per rule into the shared fragments list and hands the same rule list to
 * RulePagerAdapter. The adapter reads fragments by position and takes tab titles from the rules,
 * so both lists must stay aligned. If the launching intent's "id" extra matches a rule's
 * lotteryTypeRuleId, that tab is selected, and lifecycle callbacks are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.personalCenter.gameRule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrovan.test.ActivityGameRuleBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.GameRule;
import com.obrovan.test.GameRulePresenter;
import com.obrovan.test.GameRulePresenterImpl;
import com.obrovan.test.GameRuleView;
import com.obrovan.test.HtmlFragment;
import com.obrovan.test.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 功能:  玩法规则
 *
 */
public class GameRuleActivity extends BaseActivity2 implements GameRuleView, View.OnClickListener {

    private GameRulePresenter presenter;
    private ActivityGameRuleBinding binding;
    private RulePagerAdapter adapter;
    /**
     * Read from the "id" extra; when it is null or empty no tab is preselected.
     */
    private String lotteryTypeId;

    /**
     * Kept in step with the adapter's rules: the fragment at position i renders rule i.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        lotteryTypeId = getIntent().getStringExtra("id");
        // The adapter starts with no rules, so it reports zero pages until showRules runs.
        adapter = new RulePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        presenter = new GameRulePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    /**
     * Each rule gets a fragment whose "data" argument is its description, or "" when that is null
     * or empty. For rules with ids "a", "b", "c" and lotteryTypeId "b", position ends at 1; if
     * several match the last one wins, and with no match the current tab is left as it is.
     */
    @Override
    public void showRules(List<GameRule> rules) {
        int position = -1;
        fragments.clear();
        int index = 0;
        for (GameRule rule : rules) {
            Fragment fragment = new HtmlFragment();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(rule.getRuleDesc())) {
                bundle.putString("data", rule.getRuleDesc());
            } else {
                bundle.putString("data", "");
            }
            if (!TextUtils.isEmpty(lotteryTypeId) && lotteryTypeId.equals(rule.getLotteryTypeRuleId())) {
                position = index;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
            index++;
        }
        // The adapter and tab strip are refreshed only after the fragments list is filled, so
        // getItem never indexes past it.
        adapter.setRules(rules);
        adapter.notifyDataSetChanged();
        binding.tabLayout.notifyDataSetChanged();
        Logger.log("" + position);
        if (position != -1) {
            binding.tabLayout.setCurrentTab(position);
        }
    }

    private class RulePagerAdapter extends FragmentPagerAdapter {
        private List<GameRule> rules;

        public RulePagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the current page's fragment is resumed; the other pages are
            // held at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setRules(List<GameRule> rules) {
            this.rules = rules;
        }

        @Override
        public int getCount() {
            // Zero before setRules, so getItem and getPageTitle are not asked for positions while
            // rules is null.
            return rules == null ? 0 : rules.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return rules.get(position).getName();
        }
    }
}
