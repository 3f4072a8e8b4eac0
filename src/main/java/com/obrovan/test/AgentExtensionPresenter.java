package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;

/** Pages through the agent's promotion codes, deletes one, and knows the allowed bonus range. */
public interface AgentExtensionPresenter extends BasePresenter {
    void loadExtensions(int page, int size, boolean append);

    void loadBonusRange();

    void deleteExtension(String expandId);

    AgentBonusRange getMinRange();

    AgentBonusRange getMaxRange();
}
