/*
 * Shows bet settings as one tab and page per lottery type, with the data supplied by a presenter.
 * The presenter is created in onCreate, and each lifecycle step is passed on to it. When
 * onTypesLoaded receives the types, it rebuilds the shared fragment list and titles and then
 * attaches a new pager adapter. That adapter serves pages straight from the same list.
 */
package com.alpha.book.ui.activity.personalCenter.betSet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obrovan.test.ActivityBetSetBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetPlayFragment;
import com.obrovan.test.BetSetPresenter;
import com.obrovan.test.BetSetPresenterImpl;
import com.obrovan.test.BetSetView;
import com.obrovan.test.LotteryTypeBean;
import com.obrovan.test.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BetSetActivity extends BaseActivity2 implements
        BetSetView, OnTabSelectListener, View.OnClickListener {

    private BetSetPresenter presenter;

    private ActivityBetSetBinding binding;

    /**
     * Shared with the inner adapter, which reads it for page count and content, so it must be
     * filled before an adapter is set.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private BetSetPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBetSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new BetSetPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        binding.back.setOnClickListener(this);
    }

    private void setupViewPager(ArrayList<String> titles) {
        pagerAdapter = new BetSetPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager, titles);
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTypesLoaded(List<LotteryTypeBean> types) {
        // Each load replaces the pages. Every type gets one BetPlayFragment that carries the
        // type's play list under "data", and its name becomes the matching tab title, so the index
        // of a title matches the index of its page.
        fragments.clear();
        ArrayList<String> titles = new ArrayList<>();
        for (LotteryTypeBean lotteryType : types) {
            Fragment fragment = new BetPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", lotteryType.getLotteryPlayList());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(lotteryType.getLotteryTypeName());
        }
        // A new adapter is attached after the list is filled, so the pager and tabs both see the
        // new page count.
        setupViewPager(titles);
        pagerAdapter.notifyDataSetChanged();
        binding.tabLayout.notifyDataSetChanged();
    }

    private class BetSetPagerAdapter extends FragmentStateAdapter {
        public BetSetPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // Paused, stopped and destroyed events reach the presenter before the base class, and
        // started and resumed events after it.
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
}
