/*
 * Plain RecyclerView subclass: both constructors only call super, so the name adds no measuring,
 * margin or nesting logic.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestingLineMarginRecyclerView extends RecyclerView {

    public NestingLineMarginRecyclerView(Context context) {
        super(context);
    }

    public NestingLineMarginRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
