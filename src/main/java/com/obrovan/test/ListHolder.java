/*
 * Mutable holder for a list of HomeGameEntity items, which is stored and returned as given without
 * copying.
 */
package com.obrovan.test;

import java.util.List;

public class ListHolder {
    private List<HomeGameEntity> list;

    public List<HomeGameEntity> getList() {
        return this.list;
    }

    public void setList(List<HomeGameEntity> list) {
        this.list = list;
    }
}
