package com.obrovan.test;

/**
 * The play rules of one lottery type: its name and an HTML description.
 */
public class GameRule {
    private String lotteryTypeRuleId;
    private String name;
    private String ruleDesc;

    public String getLotteryTypeRuleId() {
        return lotteryTypeRuleId;
    }

    public void setLotteryTypeRuleId(String lotteryTypeRuleId) {
        this.lotteryTypeRuleId = lotteryTypeRuleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
}
