package com.alpha.origin.entity.trend;

/**
 * One cell of a trend list: a title (period or label) and its value.
 */
public class TrendItem {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
