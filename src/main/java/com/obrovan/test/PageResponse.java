package com.obrovan.test;

import java.util.List;

/** A page of home notices (cms pages by type). */
public class PageResponse {
    private List<com.alpha.origin.entity.homepage.NoticeItem> list;
    private int total;

    public List<com.alpha.origin.entity.homepage.NoticeItem> getList() {
        return list;
    }

    public void setList(List<com.alpha.origin.entity.homepage.NoticeItem> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
