/*
 * Mutable row that pairs a title and a background colour with a list of text values.
 */
package com.alpha.origin.entity.trend;

import java.util.List;

public class DoubleSideEntity {
    private String title;
    /**
     * An int, which can be a packed colour or a resource id depending on how the caller reads it.
     * It reads 0 until set.
     */
    private int titleBgColor;
    private List<String> valueList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. The list is null until setValueList is called.
     */
    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
