package com.obrovan.test;

import com.alpha.origin.entity.homepage.QuickTalkUser;
import java.util.List;

/**
 * Reply of sysDict/queryItemList: the items of one dictionary (quick talk phrases).
 */
public class DictItemList {
    private List<QuickTalkUser> itemList;

    public List<QuickTalkUser> getItemList() {
        return itemList;
    }

    public void setItemList(List<QuickTalkUser> itemList) {
        this.itemList = itemList;
    }
}
