package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.agent.AgentExpandInfo;

/**
 * Agent registration screen callbacks. getPhone and getRegisterCode let callers read the entered
 * form values back from the view.
 */
public interface AgentView extends BasePresenter {
    void setLoadingState(boolean payTypeDone);
    void showRegisterForm(String parentId, String userId, String name, String phone, String area);
    void showEmptyState();
    void showAgentInfo(AgentExpandInfo data);
    void showLevel(int level);
    void showBonusOptions(AgentBonusRange item1, AgentBonusRange item2, int num);
    void showToast(String msg);
    void setSubmitEnabled(boolean enabled);
    void showRegisterSuccess();
    String getPhone();
    String getRegisterCode();
}
