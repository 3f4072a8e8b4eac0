/*
 * Helpers for floating views. One inflates a view from a spec with ViewGroupLayout params copied
 * from it. The other returns a view's window rectangle shifted to an offset origin.
 */
package com.obrovan.test;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

class ViewUtils {
    static View inflateItem(LayoutInflater inflater, ItemLayoutSpec spec) {
        View view = spec.createView(inflater);
        // Wrap-content size; the offsets, anchor and fit position come from the spec so the parent
        // layout can place the view.
        ViewGroupLayout.LayoutParams layoutParams = new ViewGroupLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.offsetX = spec.getOffsetX();
        layoutParams.offsetY = spec.getOffsetY();
        layoutParams.anchor = spec.getAnchor();
        layoutParams.fitPosition = spec.getFitPosition();
        view.setLayoutParams(layoutParams);
        return view;
    }
    static Rect getViewBounds(View view,int offsetX,int offsetY){
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect();
        // A window y of 0 becomes offsetY. Example: a view at (30,0) with offset (10,50) gets y =
        // 50, so after the shift its rectangle starts at (20,0).
        if(location[1] == 0) {
            location[1] = offsetY;
        }
        // Uses the measured size, so the view must have been measured first or the rectangle has
        // zero width and height.
        rect.set(location[0],location[1],location[0]+view.getMeasuredWidth(),location[1]+view.getMeasuredHeight());
        rect.offset(-offsetX,-offsetY);
        return rect;
    }
}
