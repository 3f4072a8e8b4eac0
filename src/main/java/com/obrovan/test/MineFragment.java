/*
 * Turns each entry row of the personal-center screen into a link to one activity. initView records
 * each row's view id against an activity class and registers the fragment as that row's click
 * listener. onClick later looks up the clicked view's id in that map and starts the mapped
 * activity through the base fragment's transition launcher. The map is the only state the two
 * steps share, so initView must run before any click can open anything.
 */
package com.obrovan.test;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.book.ui.activity.personalCenter.betSet.BetSetActivity;
import com.alpha.book.ui.activity.personalCenter.helpCenter.help.HelpCenterActivity;
import com.alpha.book.ui.activity.personalCenter.rewardDetail.RewardDetailActivity;
import com.alpha.book.ui.activity.personalCenter.setting.SwitchThemeActivity;
import com.alpha.common.ui.activity.agentCenter.explain.AgentExplainActivity;
import com.alpha.common.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.alpha.common.ui.activity.agentCenter.register.AgentRegisterActivity;
import com.alpha.common.ui.activity.agentCenter.team.TeamActivity;
import com.alpha.common.ui.activity.creditConversion.CreditConversionRecordActivity;
import com.alpha.common.ui.activity.gameRecord.GameRecordActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPwdModifyActivity;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordActivity;

import java.util.HashMap;
import java.util.Map;

/** Personal-center tab of the main screen: each entry opens its screen. */
public class MineFragment extends BaseBindingFragment<FragmentMineBinding> implements View.OnClickListener {
    /**
     * Keyed by view id. If two rows share an id, only the class bound last is kept, and an id
     * absent from the map opens nothing.
     */
    private final Map<Integer, Class<? extends Activity>> targets = new HashMap<>();

    @Override
    protected FragmentMineBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Every row listed here shares the one onClick below, so adding a screen takes one more
        // bind line with a row of the binding.
        bind(binding.settingEntry, SettingActivity.class);
        bind(binding.accountDetailEntry, AccountDetailActivity.class);
        bind(binding.cashRecordEntry, CashRecordActivity.class);
        bind(binding.gameRecordEntry, GameRecordActivity.class);
        bind(binding.transferRecordEntry, CreditConversionRecordActivity.class);
        bind(binding.fundPasswordEntry, FundPwdModifyActivity.class);
        bind(binding.betSetEntry, BetSetActivity.class);
        bind(binding.themeEntry, SwitchThemeActivity.class);
        bind(binding.agentExplainEntry, AgentExplainActivity.class);
        bind(binding.agentExtensionEntry, AgentExtensionActivity.class);
        bind(binding.rewardDetailEntry, RewardDetailActivity.class);
        bind(binding.helpCenterEntry, HelpCenterActivity.class);
        bind(binding.agentRegisterEntry, AgentRegisterActivity.class);
        bind(binding.teamEntry, TeamActivity.class);
    }

    /**
     * Both steps are needed: the map entry tells onClick where to go, and the listener makes the
     * click arrive here at all.
     */
    private void bind(View entry, Class<? extends Activity> target) {
        targets.put(entry.getId(), target);
        entry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<? extends Activity> target = targets.get(v.getId());
        // A click from a view never passed to bind finds no entry and is ignored.
        if (target != null) {
            startActivityClassWithTransition(target);
        }
    }
}
