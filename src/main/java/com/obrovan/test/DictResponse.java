package com.obrovan.test;

import com.alpha.origin.entity.homepage.QuickTalkUser;

import java.util.List;

/** Reply of sysDict/queryItemList as ChargeBankActivity reads it: the entries of one dictionary. */
public class DictResponse {
    private List<QuickTalkUser> itemList;

    public List<QuickTalkUser> getItemList() {
        return itemList;
    }
}
