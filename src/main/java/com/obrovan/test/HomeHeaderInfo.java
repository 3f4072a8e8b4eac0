package com.obrovan.test;

/** Header data of a homepage view. */
public class HomeHeaderInfo {
    private String title;

    public String getTitle() {
        return title;
    }
}
