/*
 * Holds one page of articles in list and the server's total as an int; list is null until set or
 * filled, and setList keeps the reference it is given.
 */
package com.obrovan.test;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;

import java.util.List;

/** A page of articles (cms/queryAdvisoryEssayList). */
public class ListResponse {

    private List<HelpCenterArticle> list;
    private int total;

    public List<HelpCenterArticle> getList() {
        return list;
    }

    public void setList(List<HelpCenterArticle> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
