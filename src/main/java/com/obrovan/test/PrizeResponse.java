package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/** The prize ranking of the home page. */
public class PrizeResponse {
    private java.util.ArrayList<com.alpha.origin.entity.homepage.HomeEntry> prizeRankingList;

    public java.util.ArrayList<com.alpha.origin.entity.homepage.HomeEntry> getPrizeRankingList() {
        return prizeRankingList;
    }
}
