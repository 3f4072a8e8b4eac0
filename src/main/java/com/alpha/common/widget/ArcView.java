/*
 * Draws a solid blue header: a rectangle over the top half, plus the lower half of an oval wider
 * than the view, drawn as a pie. The bottom edge therefore curves down to the full height at the
 * centre.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header shape: fills its width and ends in a downward arc.
 */
public class ArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1E88E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h / 2f, paint);
        // The oval reaches a quarter width past each side; for width 400 it runs from -100 to 500.
        // At the view's left and right edges, the filled shape ends at about 0.87 of the height.
        oval.set(-w / 4f, 0, w * 1.25f, h);
        canvas.drawArc(oval, 0, 180, true, paint);
    }
}
