package com.obrovan.test;

/** Registers a sub-user or sub-agent with a bonus group inside the agent's range. */
public interface AgentRegisterContract extends BasePresenter {
    boolean isReady();

    void submitRegister(String userType, String userId, int bonusWeight, String password, String name, String phone,
                        String areaCode, boolean needCaptcha, boolean isLogin, String aliCaptchaCode, String aliCaptchaSession);

    void onBonusSelected(int position, boolean isSelected);

    void loadAgents();
}
