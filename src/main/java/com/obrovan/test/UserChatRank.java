package com.obrovan.test;

/** Reply data of /api/v2/user/userChatRank (ApiService2): a player of the room, their winnings and stakes. */
public class UserChatRank {
    private String nickName;
    private String winMoney;
    private String betMoney;

    public String getNickName() {
        return nickName;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public String getBetMoney() {
        return betMoney;
    }
}
