/*
 * A reply object in which only balance has a setter. The other fields have only getters, so they
 * hold whatever the reply supplied, or null, or 0 when it is absent.
 */
package com.obrovan.test;

/** The signed-in user's account reply used by the deposit and withdraw pages. */
public class UserInfo2 {
    private double balance;
    private String realName;
    private String phone;
    private String nickName;
    private String userLevelIcon;
    private String levelId;
    /**
     * Both flags are kept as the strings the reply sends; the code here gives them no meaning.
     */
    private String yebFlag;
    private String jiebeiFlag;
    /**
     * A count, which is 0 when the reply leaves it out.
     */
    private int ungetTotal;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getYebFlag() {
        return yebFlag;
    }

    public String getJiebeiFlag() {
        return jiebeiFlag;
    }

    public int getUngetTotal() {
        return ungetTotal;
    }
}
