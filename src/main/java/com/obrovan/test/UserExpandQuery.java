package com.obrovan.test;

/** Request body of /api/v2/user/queryUserExpandList (ApiService2): the page asked for. */
public class UserExpandQuery {
    private int current;
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
