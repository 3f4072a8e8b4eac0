/*
 * Adds a divider after each child of a RecyclerView. getItemOffsets reserves size pixels on one
 * side of every item, and onDraw paints a rectangle into that gap, so the two must choose the same
 * side. linesRight picks the side on each call from the vertical flag and the layout manager's
 * orientation. A Builder collects resource ids through many alias setters for colour, size and
 * margins, and the constructor resolves them once into a colour and pixel sizes.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and size below each list row (right of each item in a horizontal
 * list or in VerticalDividerDecoration), inset by the margins. Builder values are resource ids.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The one Paint is reused for every draw; only its colour is set, in the constructor.
     */
    private final Paint paint = new Paint();
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    /**
     * Forces lines to the right whatever the layout manager. build always passes false, so true
     * comes only through the protected constructor.
     */
    private final boolean vertical;

    protected DividerDecoration(Builder builder, boolean vertical) {
        Context context = builder.context;
        // Colour id 0 means unset and gives paint colour 0, which is fully transparent. A builder
        // without a colour therefore still reserves the gap but draws nothing visible.
        paint.setColor(builder.colorRes == 0 ? 0 : ContextCompat.getColor(context, builder.colorRes));
        size = dimen(context, builder.sizeRes);
        marginStart = dimen(context, builder.marginStartRes);
        marginEnd = dimen(context, builder.marginEndRes);
        this.vertical = vertical;
    }

    /**
     * Resource id 0 stands for unset and yields 0 pixels. A missing size reserves no gap, and
     * missing margins leave the line full length.
     */
    static int dimen(Context context, int res) {
        return res == 0 ? 0 : context.getResources().getDimensionPixelSize(res);
    }

    // Lines go right of each item for VerticalDividerDecoration and for horizontal lists.
    private boolean linesRight(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also gets lines on
        // the right. A null or non-linear manager falls to bottom lines.
        return vertical || (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (linesRight(parent)) {
            // For example, with size 2 px each item gains 2 px of room on its right edge, and its
            // other edges stay at 0.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean right = linesRight(parent);
        // Only attached children are walked, so lines follow the items on screen, and the last
        // item gets one too.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (right) {
                // The line spans the child's height less the margins. For example, top 100, bottom
                // 200, margins 10 and 5 and size 2 give y from 110 to 195 and x from right to
                // right + 2.
                c.drawRect(child.getRight(), child.getTop() + marginStart, child.getRight() + size, child.getBottom() - marginEnd, paint);
            } else {
                // The bottom line runs from left + marginStart to right - marginEnd, filling the
                // size-pixel gap under the child.
                c.drawRect(child.getLeft() + marginStart, child.getBottom(), child.getRight() - marginEnd, child.getBottom() + size, paint);
            }
        }
    }

    /**
     * Holds only resource ids, and every field stays 0 until set. Nothing is resolved before
     * build, and then the context must be able to read the ids.
     */
    public static class Builder {
        final Context context;
        int colorRes;
        int sizeRes;
        int marginStartRes;
        int marginEndRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Every colour, size and margin alias writes the same fields, so the last call of any
         * alias wins.
         */
        public Builder colorRes(int colorRes) {
            return color(colorRes);
        }

        public Builder colorResId(int colorRes) {
            return color(colorRes);
        }

        public Builder setColor(int colorRes) {
            return color(colorRes);
        }

        public Builder setColorRes(int colorRes) {
            return color(colorRes);
        }

        public Builder size(int sizeRes) {
            this.sizeRes = sizeRes;
            return this;
        }

        public Builder sizeRes(int sizeRes) {
            return size(sizeRes);
        }

        public Builder sizeResId(int sizeRes) {
            return size(sizeRes);
        }

        public Builder setSize(int sizeRes) {
            return size(sizeRes);
        }

        public Builder setSizeRes(int sizeRes) {
            return size(sizeRes);
        }

        public Builder height(int sizeRes) {
            return size(sizeRes);
        }

        public Builder heightRes(int sizeRes) {
            return size(sizeRes);
        }

        /**
         * Start and end are the top and bottom insets for right-hand lines, or the left and right
         * insets for bottom lines.
         */
        public Builder margin(int startRes, int endRes) {
            this.marginStartRes = startRes;
            this.marginEndRes = endRes;
            return this;
        }

        public Builder margin(int marginRes) {
            return margin(marginRes, marginRes);
        }

        public Builder margins(int startRes, int endRes) {
            return margin(startRes, endRes);
        }

        public Builder marginRes(int startRes, int endRes) {
            return margin(startRes, endRes);
        }

        public Builder marginResId(int startRes, int endRes) {
            return margin(startRes, endRes);
        }

        public Builder setMarginRes(int marginRes) {
            return margin(marginRes, marginRes);
        }

        public Builder setMarginRes(int startRes, int endRes) {
            return margin(startRes, endRes);
        }

        /**
         * Despite its name, this sets the line's margins, not any view padding.
         */
        public Builder setPadding(int startRes, int endRes) {
            return margin(startRes, endRes);
        }

        public DividerDecoration build() {
            return new DividerDecoration(this, false);
        }
    }

    /**
     * Adds no behaviour of its own; its build still makes a DividerDecoration with vertical false.
     */
    public static class DividerDecorationBuilder extends Builder {
        public DividerDecorationBuilder(Context context) {
            super(context);
        }
    }
}
