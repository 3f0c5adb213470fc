/*
 * Draws progress as a circle filled from the bottom: a background circle, then the same circle
 * clipped to a band that rises with progress, then the integer percentage in the centre.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A round progress: the circle fills from the bottom up to the progress, with the percentage in the middle. */
public class WaveProgressView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setIndeterminate(false);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setColor(Color.parseColor("#3308a95a"));
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        // In a 100x100 view r is 50, and progress 30/100 puts the clip top at 50 + 50 - 30 = 70,
        // so the lowest 30px of the circle show filled.
        canvas.clipRect(0, cy + r - 2 * r * getProgress() / Math.max(1, getMax()), getWidth(), getHeight());
        paint.setColor(Color.parseColor("#08a95a"));
        canvas.drawCircle(cx, cy, r, paint);
        canvas.restore();
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division truncates, so progress 2 of 3 shows 66%.
        canvas.drawText(getProgress() * 100 / Math.max(1, getMax()) + "%", cx, cy + r / 6, paint);
    }
}
