package com.obrovan.test;

/** A promotion code the server made up (user/randomExpand). */
public class ExpandCodeInfo {
    private String expand;

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
}
