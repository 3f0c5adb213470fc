/*
 * Draws a pie chart inside a centred square whose side is the view's smaller dimension. Starting
 * at the start angle, each PieData value is scaled to degrees and drawn as a wedge that begins
 * where the previous one ended. setData and setmStartAngle store their input and request a redraw.
 */
package com.dormevik.happyselling.widget.pieView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/** Pie chart: draws each slice's share of the circle, from the start angle, in turn. */
public class PieView extends View {
    /**
     * Slice i takes colour i mod 3, so a fourth slice reuses the first colour.
     */
    private static final int[] COLORS = {Color.parseColor("#08A95A"), Color.parseColor("#E5E5E5"), Color.parseColor("#FF9B2F")};
    private ArrayList<PieData> data = new ArrayList<>();
    private int mStartAngle;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<PieData> data) {
        this.data = data;
        invalidate();
    }

    public void setmStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        RectF rect = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float angle = mStartAngle;
        for (int i = 0; i < data.size(); i++) {
            // A value of 0.25 sweeps 90 degrees.
            float sweep = data.get(i).value * 360;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(rect, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
