package com.obrovan.test;

/**
 * Body of the play list query of the chat bet strip: the lottery and whether single plays are left
 * out ("1").
 */
public class FormParams extends LotteryQuery {
    private String exSinglePlay;

    public String getExSinglePlay() {
        return exSinglePlay;
    }

    public void setExSinglePlay(String exSinglePlay) {
        this.exSinglePlay = exSinglePlay;
    }
}
