/*
 * Draws one anti-aliased circle centred in the view, shrunk to leave room for a shadow cast
 * downward; setCircleColor changes its fill.
 */
package com.alpha.book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle with a soft shadow, centred in the view.
 */
public class CircleShadowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowRadius;

    public CircleShadowView(Context context) {
        this(context, null);
    }

    public CircleShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, used as the shadow's blur radius with half of it as the downward offset;
        // e.g. at density 2 that is 8 px blur and 4 px offset.
        shadowRadius = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#1E88E5"));
        paint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, Color.parseColor("#55000000"));
        // A software layer is needed because hardware rendering on older platforms does not draw a
        // paint's shadow layer for shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side less 1.5 shadow radii; e.g. a 100×80 px view at density 2 gives 40
        // − 12 = 28 px. A view too small for that gives zero or less and nothing is drawn.
        float radius = Math.min(getWidth(), getHeight()) / 2f - shadowRadius * 1.5f;
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    /** Fills the circle with this colour. */
    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
