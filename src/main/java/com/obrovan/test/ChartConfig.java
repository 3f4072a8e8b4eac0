/*
 * Chart-wide settings: whether to draw a line and its colour, kept as a string.
 */
package com.obrovan.test;

public class ChartConfig {
    private boolean drawLine;
    private String color;

    public boolean isDrawLine() {
        return drawLine;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
