/*
 * Read-only holder for one team member: code, type, real name, bonus group and creation time, all
 * kept as strings and exposed only through getters.
 */
package com.obrovan.test;

/** A team member as agent/listTeamSubusers lists it. */
public class AgentInfo {
    private String userCode;
    private String userType;
    private String realName;
    private String bonusGroupName;
    private String createdAt;

    public String getUserCode() {
        return userCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getRealName() {
        return realName;
    }

    public String getBonusGroupName() {
        return bonusGroupName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
