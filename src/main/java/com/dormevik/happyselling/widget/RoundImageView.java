/*
 * Clips the image's drawing to a rounded rectangle covering the whole view. With no radius set,
 * the corner radius is half the shorter side, which gives a circle on a square view and a pill
 * shape otherwise.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped round: a circle by default, or a rounded rectangle once
 * setRectAdius gives a corner radius (dp).
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Corner radius in pixels; any negative value means half the shorter side.
     */
    private float radius = -1;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRectAdius(float radius) {
        // Converts dp to pixels, so 8 on a density-2 screen gives 16px corners; a negative
        // argument restores the default.
        this.radius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
