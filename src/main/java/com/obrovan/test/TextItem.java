/*
 * Pairs a text with resource ids for its colour and size. The setters store values unchecked, and
 * an id that was never set stays 0.
 */
package com.obrovan.test;

public class TextItem {
    private String str;
    private int textColorId;
    private int textSizeId;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public int getTextSizeId() {
        return textSizeId;
    }

    public void setTextSizeId(int textSizeId) {
        this.textSizeId = textSizeId;
    }
}
