/*
 * Draws a white disc and, around it, a green arc whose sweep follows progress; setProgress stores
 * the value and redraws.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形录制按钮，外圈按进度（0-100）画弧
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        // The disc has radius r - 12. The 8 px stroke on the oval of radius r - 4 covers r - 8 to
        // r, leaving a 4 px ring between arc and disc.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - 12, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF22AA55);
        oval.set(getWidth() / 2f - r + 4, getHeight() / 2f - r + 4, getWidth() / 2f + r - 4, getHeight() / 2f + r - 4);
        // Starts at -90, which is 12 o'clock, and sweeps clockwise; progress 25 gives 360 * 25 /
        // 100 = 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
