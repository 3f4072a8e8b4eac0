/*
 * Holds the styling shared by chart data sets: highlight colour and alpha, line width, whether
 * highlighting is on, and an optional fill drawable, all read through the ChartDataSetStyle
 * getters. The constructor passes the entries and label to ChartDataSetBase and sets the defaults,
 * which the setters then replace.
 */
package com.obrovan.test;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class AbstractChartDataSet<T extends ChartEntry> extends ChartDataSetBase<T> implements ChartDataSetStyle<T> {
    protected Drawable fillDrawable;
    private int highlightColor;
    private int highlightAlpha;
    private float lineWidth;
    private boolean highlightEnabled;

    public AbstractChartDataSet(List<T> entries, String label) {
        super(entries, label);
        this.highlightColor = Color.rgb(140, 234, 255);
        this.highlightAlpha = 85;
        this.lineWidth = 2.5F;
        this.highlightEnabled = false;
    }

    /**
     * The width is clamped to 0..10 before the dp-to-pixel conversion, so 12 is stored as the
     * pixel value of 10 dp and -1 as the value of 0 dp.
     */
    public void setLineWidth(float lineWidth) {
        if (lineWidth < 0.0F) {
            lineWidth = 0.0F;
        }

        if (lineWidth > 10.0F) {
            lineWidth = 10.0F;
        }

        this.lineWidth = ChartUtils.convertDpToPixel(lineWidth);
    }

    @Override
    public boolean isHighlightEnabled() {
        return this.highlightEnabled;
    }

    @Override
    public int getHighlightColor() {
        return this.highlightColor;
    }

    @Override
    public int getHighlightAlpha() {
        return this.highlightAlpha;
    }

    @Override
    public float getLineWidth() {
        return this.lineWidth;
    }

    @Override
    public Drawable getFillDrawable() {
        return this.fillDrawable;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
        // Changing the highlight colour also drops the fill drawable, so getFillDrawable returns
        // null afterwards.
        this.fillDrawable = null;
    }
}
