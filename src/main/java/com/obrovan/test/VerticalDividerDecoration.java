/*
 * A DividerDecoration subclass whose builder returns this type. Its only change is the true flag
 * passed to the parent constructor.
 */
package com.obrovan.test;

import android.content.Context;

/**
 * DividerDecoration drawing its line right of each column.
 */
public class VerticalDividerDecoration extends DividerDecoration {

    protected VerticalDividerDecoration(DividerDecoration.Builder builder) {
        super(builder, true);
    }

    public static class Builder extends DividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Overrides build so that the shared builder options produce this variant.
         */
        @Override
        public VerticalDividerDecoration build() {
            return new VerticalDividerDecoration(this);
        }
    }
}
