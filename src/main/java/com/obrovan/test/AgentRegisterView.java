/*
 * Callbacks that give the register screen its bonus range, option labels, chosen position and
 * bonus, and report a finished registration.
 */
package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;

import java.util.List;

/** The register-a-member screen as AgentPresenter sees it. */
public interface AgentRegisterView {
    void onRegisterSuccess();

    void showSelectedBonus(int bonusGroup, double bonusRate);

    void setSelectedPosition(int position);

    void showBonusRange(AgentBonusRange min, AgentBonusRange max, int bonusOffset);

    void setBonusOptionList(List<String> options);
}
