package com.obrovan.test;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.agent.AgentExpandInfo;

/**
 * Presenter of the add/modify promotion code screen (AddExtensionActivity). getPlatformCode and
 * getSelectedPlatform let the screen read the chosen platform back.
 */
public interface AgentView extends BasePresenter {
    void loadPlatforms(boolean showPicker);
    void addExtension(String code, String type, String status, String bonusGroup, String platformCode);
    void requestRandomCode();
    void setExpandInfo(AgentExpandInfo data);
    void selectPlatform(int index);
    void setBonusRange(AgentBonusRange min, AgentBonusRange max, int reserve);
    void setPlatformCode(String code);
    void setModifyMode(boolean modify);
    void submit();
    String getPlatformCode();
    String getSelectedPlatform();
}
