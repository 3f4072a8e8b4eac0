/*
 * Chart value formatter that prints a float with digit grouping and a fixed number of decimal
 * places set by setDecimals.
 */
package com.obrovan.test;

import java.text.DecimalFormat;

public class DecimalValueFormatter implements ChartValueFormatter {
    protected DecimalFormat format;
    protected int decimals;

    public DecimalValueFormatter(int decimals) {
        setDecimals(decimals);
    }

    /**
     * This will just format the given value to the number of decimals defined
     * by formatter.
     */
    @Override
    public String format(float value, ChartEntry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Only the value is used.
        return format.format(value);
    }

    /**
     * Adds a point, then one zero per decimal. For example, 2 gives "##0.00", so 1234.5 prints as
     * 1,234.50 with those symbols. 0 or a negative count gives no fraction.
     */
    public void setDecimals(int decimals) {
        this.decimals = decimals;
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < decimals; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }

        String pattern = "###,###,###,##0" + b.toString();

        format = new DecimalFormat(pattern);
    }
}
