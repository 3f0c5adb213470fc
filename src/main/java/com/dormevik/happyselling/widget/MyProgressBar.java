/*
 * Draws a determinate ProgressBar as a half ring. A light grey track covers the upper half, then a
 * progress arc starts at the left end and sweeps clockwise in proportion to progress, and an
 * optional callback then draws over the same bounds.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Half-ring gauge: a grey arc over the top half with the progress (0..max) drawn over it from the
 * left; an OnCenterDraw may draw into the centre.
 */
public class MyProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCenterDraw onCenterDraw;

    public interface OnCenterDraw {
        /**
         * Receives the arc bounds, the ring centre, the stroke width and the current progress,
         * after both arcs have been drawn.
         */
        void draw(Canvas canvas, RectF rectF, float x, float y, float storkeWidth, int progress);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        // For a 200x100 view, stroke is 10, r = min(100, 100) - 10 = 90 and the centre is (100,
        // 95), so the stroke's outer edge just touches the top and bottom of the view.
        float r = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float x = getWidth() / 2f, y = getHeight() - stroke / 2;
        rect.set(x - r, y - r, x + r, y + r);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 180, 180, false, paint);
        paint.setColor(Color.rgb(0x08, 0xa9, 0x5a));
        // Progress 50 of max 100 sweeps 90 degrees and reaches the top; max(1, ...) keeps a max of
        // 0 from dividing by zero.
        canvas.drawArc(rect, 180, 180f * getProgress() / Math.max(1, getMax()), false, paint);
        if (onCenterDraw != null) onCenterDraw.draw(canvas, rect, x, y, stroke, getProgress());
    }
}
