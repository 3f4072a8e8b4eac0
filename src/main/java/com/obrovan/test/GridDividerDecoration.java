/*
 * Reserves and paints the gaps of a grid. getItemOffsets reserves space around each cell. In span
 * mode the gap is split between neighbouring columns so that every column loses the same width; in
 * Builder mode each cell gets a gap on its right and below it. onDraw then fills each visible
 * child's reserved space with the paint, shortening the bands by the start and end insets. The
 * Builder's resource ids are resolved when build is called.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces grid cells and fills the gaps with a colour. Built either with a span count, colour and
 * spacing in pixels (gaps between cells, plus the outer edge when includeEdge), or through the
 * Builder from resource ids (a gap right of and below every cell, its lines inset by the spacing).
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    /**
     * Only the Builder sets these insets. The span constructor leaves both at 0, so its bands run
     * the full length of the cell edge.
     */
    private int insetStart;
    private int insetEnd;

    public GridDividerDecoration(Context context, int spanCount, int color, int spacing, boolean includeEdge) {
        paint.setColor(color);
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    private GridDividerDecoration(Builder builder) {
        // A colour id of 0 gives colour 0, which is fully transparent, so the gaps are still
        // reserved but show nothing.
        paint.setColor(builder.colorRes == 0 ? 0 : ContextCompat.getColor(builder.context, builder.colorRes));
        // A spanCount of 0 selects the fixed right and bottom gap in getItemOffsets.
        spanCount = 0;
        spacing = DividerDecoration.dimen(builder.context, builder.sizeRes);
        includeEdge = false;
        insetStart = DividerDecoration.dimen(builder.context, builder.spacingStartRes);
        insetEnd = DividerDecoration.dimen(builder.context, builder.spacingEndRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This branch also takes a span constructor given 0 or a negative span count, which keeps
        // the modulo and divisions below from dividing by zero.
        if (spanCount <= 0) {
            outRect.set(0, 0, spacing, spacing);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps empty offsets.
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            // In edge mode each column gives up a share of the outer gap. With spacing 30 and 3
            // columns, column 0 gets left 30 and right 10, column 1 left 20 and right 20, and
            // column 2 left 10 and right 30. Every cell loses 40, and each inner gap adds up to
            // 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap, and every row gets a bottom gap.
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // In inner mode, with spacing 30 and 3 columns, column 0 gets left 0 and right 20,
            // column 1 left 10 and right 10, and column 2 left 20 and right 0. Inner gaps add up
            // to 30 and the outer edges stay at 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row after the first gets the gap above it, and bottom stays 0. Integer
            // division can shift the split by a pixel when spacing is not a multiple of spanCount.
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the offsets from getItemOffsets. The four rectangles
            // between them and the child's own bounds therefore cover exactly the reserved space.
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // The top and bottom bands are inset horizontally and the side bands vertically. A
            // side with zero offset draws a rectangle of no height or width.
            c.drawRect(left + insetStart, top, right - insetEnd, child.getTop(), paint);
            c.drawRect(left + insetStart, child.getBottom(), right - insetEnd, bottom, paint);
            c.drawRect(left, child.getTop() + insetStart, child.getLeft(), child.getBottom() - insetEnd, paint);
            c.drawRect(child.getRight(), child.getTop() + insetStart, right, child.getBottom() - insetEnd, paint);
        }
    }

    /**
     * Collects resource ids, and any id not set stays 0. color, colorResId and setColor are one
     * setter under three names, and so are size, sizeResId and setSize.
     */
    public static class Builder {
        final Context context;
        int colorRes;
        int sizeRes;
        int spacingStartRes;
        int spacingEndRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder colorResId(int colorRes) {
            return color(colorRes);
        }

        public Builder setColor(int colorRes) {
            return color(colorRes);
        }

        public Builder size(int sizeRes) {
            this.sizeRes = sizeRes;
            return this;
        }

        public Builder sizeResId(int sizeRes) {
            return size(sizeRes);
        }

        public Builder setSize(int sizeRes) {
            return size(sizeRes);
        }

        // Insets each drawn line from both its ends.
        public Builder setSpacing(int startRes, int endRes) {
            this.spacingStartRes = startRes;
            this.spacingEndRes = endRes;
            return this;
        }

        /**
         * Resources are resolved here, so changing the builder afterwards does not affect a
         * decoration that is already built.
         */
        public GridDividerDecoration build() {
            return new GridDividerDecoration(this);
        }
    }
}
