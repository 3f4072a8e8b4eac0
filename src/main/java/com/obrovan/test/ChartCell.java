/*
 * One cell of a chart body row, kept as the strings arrive: a type, the shown value and a colour,
 * none of them parsed here.
 */
package com.obrovan.test;

public class ChartCell {
    private String type;
    private String value;
    private String color;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
