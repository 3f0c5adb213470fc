/*
 * All loads except loadImageView show one placeholder both while loading and on error. They run
 * CenterCrop before the shaping step, so rounding, circling or blurring works on a bitmap already
 * cut to the view's size. Shape's getId includes the blur flag, which keeps Glide's cached circle
 * and blur results apart.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dormevik.happyselling.widget.GlideRoundTransform;

/** Glide loads: rounded corners, circle, blurred background, plain. */
public class ImageLoadUtil {

    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder, float radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new Shape(context, false)).into(imageView);
    }

    /**
     * Same chain as loadCircleImage, but with Shape in blur mode.
     */
    public static void loadGaoSimage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new Shape(context, true)).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Circle crop, or a blur made by scaling down to an eighth and back up. */
    private static class Shape extends BitmapTransformation {
        /**
         * Fixed per instance and part of the cache id.
         */
        private boolean blur;

        Shape(Context context, boolean blur) {
            super(context);
            this.blur = blur;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            if (blur) {
                // For example 800x600 goes to 100x75 and back to 800x600, and the filtered upscale
                // gives the softness. Math.max(1, ...) keeps a side under 8 pixels from reaching
                // 0, which createScaledBitmap rejects.
                Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8), Math.max(1, source.getHeight() / 8), true);
                return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
            }
            // The circle's diameter is the shorter side. The shader is anchored at the top-left,
            // so a non-square source shows its top-left square.
            int size = Math.min(source.getWidth(), source.getHeight());
            // ARGB_8888 has an alpha channel, so the corners outside the circle stay transparent.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into its cache key, and it differs between the two modes.
            return "ImageLoadUtil.Shape" + blur;
        }
    }
}
