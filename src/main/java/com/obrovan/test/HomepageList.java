/*
 * Holds one page of homepage items and a total count with plain accessors; nothing ties total to
 * the list size, and the list stays null until set.
 */
package com.obrovan.test;

import java.util.List;

public class HomepageList {

    private List<com.alpha.origin.entity.homepage.HomepageItem> list;
    private int total;

    public List<com.alpha.origin.entity.homepage.HomepageItem> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<com.alpha.origin.entity.homepage.HomepageItem> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
