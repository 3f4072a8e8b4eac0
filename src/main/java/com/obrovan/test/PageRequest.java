package com.obrovan.test;

/** A page request for the home notices of one type. */
public class PageRequest {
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
