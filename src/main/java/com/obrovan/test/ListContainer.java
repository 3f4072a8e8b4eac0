package com.obrovan.test;

import java.util.List;

/** Reply data of /api/v2/lottery/dragon (ApiService2): a list of T. */
public class ListContainer<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
