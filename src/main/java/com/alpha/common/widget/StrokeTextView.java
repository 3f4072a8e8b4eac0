/*
 * Each draw first renders the text layout with the TextView's own paint switched to a stroke in
 * the outline colour. It then restores fill style and colour, and the normal TextView draw fills
 * the letters on top. The outline's position is worked out here to match where TextView places the
 * text, so both passes line up.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose letters get a dark outline, drawn under the normal text.
 */
public class StrokeTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.parseColor("#333333");
    private final float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two dp in pixels, for example 6 px at density 3.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            // Saved because super.onDraw draws the fill with this same paint object.
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(STROKE_COLOR);
            int top = getExtendedPaddingTop();
            // Height available for text between the extended top and bottom paddings.
            int box = getHeight() - top - getExtendedPaddingBottom();
            int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            // Mirrors TextView's vertical gravity. With a 100 px box and a 60 px layout, bottom
            // gravity adds 40 px and centre adds 20 px; top gravity adds nothing.
            if (layout.getHeight() < box && vertical != Gravity.TOP) {
                top += vertical == Gravity.BOTTOM ? box - layout.getHeight() : (box - layout.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), top);
            layout.draw(canvas);
            canvas.restore();
            // Put back before super.onDraw, or the fill pass would draw hollow outlines in the
            // outline colour.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
