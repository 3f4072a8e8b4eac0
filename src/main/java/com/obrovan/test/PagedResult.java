/*
 * Mutable holder pairing one page of AgentInfo entries with an overall count, with no validation
 * beyond Java's null and zero defaults.
 */
package com.obrovan.test;

import java.util.List;

/**
 * 分页数据结构
 */
public class PagedResult {

    /** 当前页数据 */
    private List<AgentInfo> list;

    /** 总条数 */
    private int total;

    public List<AgentInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<AgentInfo> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
