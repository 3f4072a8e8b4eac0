/*
 * RecyclerView subclass that adds nothing beyond the two standard constructors, so it behaves
 * exactly like its base class.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalComputeRecycler extends RecyclerView {

    public HorizontalComputeRecycler(Context context) {
        super(context);
    }

    public HorizontalComputeRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
