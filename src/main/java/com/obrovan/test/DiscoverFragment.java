/*
 * Shows the discover tab and turns taps on its icons into screen changes. createBinding inflates
 * the layout. initView makes this fragment the click listener of ten binding icons and sets
 * separate lambdas on the electronic-game and more-games views. onClick chooses the target screen
 * by comparing the tapped view's id with each icon's id. The electronic-game view opens its screen
 * only after ChessListPresenter delivers the platform list, which is passed along as a parcelable
 * extra.
 */
package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.book.ui.activity.game.ElectronicGameActivityNew;
import com.alpha.book.ui.activity.game.GameMoreActivity;
import com.alpha.book.ui.activity.infoCenter.InfoCenterActivity;
import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.book.ui.activity.lottery.LotteryActivity;
import com.alpha.book.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;
import com.alpha.common.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.alpha.common.ui.activity.trend.TrendActivity;
import com.alpha.tg0519.R;

import java.util.ArrayList;

/** Discover tab of the main screen: each icon opens the screen it names (the games icon with the platforms loaded). */
public class DiscoverFragment extends BaseBindingFragment<FragmentDiscoverBinding> implements View.OnClickListener {

    @Override
    protected FragmentDiscoverBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // container is passed so the root's layout params resolve against it. Attaching stays
        // false, because the root is returned from here rather than added.
        return FragmentDiscoverBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // All ten icons share this listener, so a new icon needs both a line here and a branch in
        // onClick, or its taps do nothing.
        binding.infoCenterIcon.setOnClickListener(this);
        binding.helpCenterIcon.setOnClickListener(this);
        binding.noviceGuideIcon.setOnClickListener(this);
        binding.liveIcon.setOnClickListener(this);
        binding.trendChartIcon.setOnClickListener(this);
        binding.playRuleIcon.setOnClickListener(this);
        binding.lotteryAnnouncementIcon.setOnClickListener(this);
        binding.inviteFriendsIcon.setOnClickListener(this);
        binding.detailSetIcon.setOnClickListener(this);
        binding.borrowIcon.setOnClickListener(this);
        // the game platforms: all of them by tab (starting at the first), and the platform grid
        binding.getRoot().findViewById(R.id.iv_electronic_game).setOnClickListener(v -> new ChessListPresenter(requireContext(),
                list -> startActivity(new Intent(requireContext(), ElectronicGameActivityNew.class)
                        .putParcelableArrayListExtra("dataChess", new ArrayList<>(list)))).loadPlatforms());
        // Found through findViewById on the root instead of a binding field. The layout must
        // contain iv_game_more, because a null result makes this call throw.
        binding.getRoot().findViewById(R.id.iv_game_more).setOnClickListener(v -> startActivityClassWithTransition(GameMoreActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The branches compare against the ids of the binding's views, not R.id constants, so they
        // follow whatever ids the layout gives those views. An id that matches no branch is
        // ignored.
        int id = v.getId();
        if (id == binding.infoCenterIcon.getId()) {
            startActivityClassWithTransition(InfoCenterActivity.class);
        } else if (id == binding.helpCenterIcon.getId() || id == binding.noviceGuideIcon.getId()) {
            startActivityClassWithTransition(HelpCenterActivity.class);
        } else if (id == binding.liveIcon.getId()) {
            startActivityClassWithTransition(LiveMenuActivity.class);
        } else if (id == binding.trendChartIcon.getId()) {
            startActivityClassWithTransition(TrendActivity.class);
        } else if (id == binding.playRuleIcon.getId()) {
            startActivityClassWithTransition(GameRuleActivity.class);
        } else if (id == binding.lotteryAnnouncementIcon.getId()) {
            // The hall is titled with the entry's name.
            Bundle bundle = new Bundle();
            // String.valueOf turns a missing content description into the text "null" instead of
            // failing, and that text becomes the title.
            bundle.putString("title", String.valueOf(binding.lotteryAnnouncementIcon.getContentDescription()));
            // This is the only branch that passes extras: LotteryActivity receives the title under
            // the key "title".
            startActivityWithBundle(LotteryActivity.class, bundle);
        } else if (id == binding.inviteFriendsIcon.getId()) {
            startActivityClassWithTransition(AgentExtensionActivity.class);
        } else if (id == binding.detailSetIcon.getId()) {
            startActivityClassWithTransition(AccountDetailActivity.class);
        } else if (id == binding.borrowIcon.getId()) {
            // Last branch; a tap on any other view falls through with nothing started.
            startActivityClassWithTransition(BorrowRecordActivity.class);
        }
    }
}
