package com.obrovan.test;

/** A page request for an article list of one type (cms/queryAdvisoryEssayList). */
public class ListRequest {
    private String type;
    private int current;
    private int size;

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
