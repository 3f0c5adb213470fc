/*
 * Draws the source bitmap, through a clamped shader, as a rounded rectangle into a same-size
 * ARGB_8888 bitmap, so the corners outside the curve stay transparent. outWidth and outHeight are
 * ignored, so the source size is kept.
 */
package com.dormevik.happyselling.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Glide transformation that rounds the corners by a radius given in dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private float radius;

    public GlideRoundTransform(Context context, float dp) {
        super(context);
        // Uses the system display density: 8 dp at density 3.0 gives a 24 px radius, applied in
        // source bitmap pixels.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) {
            return null;
        }
        // A bitmap of the same size from Glide's pool is used when one is there; otherwise a new
        // one is made.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so the radius is part of it and transforms with
        // the same radius share cached images.
        return getClass().getName() + radius;
    }
}
