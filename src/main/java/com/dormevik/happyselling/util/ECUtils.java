/*
 * Loads a drawable with its bounds set to its own size, turns a JPEG's EXIF orientation into 0,
 * 90, 180 or 270 degrees, rotates a bitmap by such an angle, and turns the Intent returned by a
 * photo picker or camera into a file path. readPictureDegree's result can go straight into
 * degreeBitmap. A result of 0 comes from no rotation, no tag or an unreadable file, and
 * degreeBitmap then returns its input unchanged.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers of the chat and feedback screens.
 */
public class ECUtils {

    public static Drawable getDrawables(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A drawable starts with empty bounds, so sizing it to its intrinsic width and height lets
        // it draw where the caller sets no bounds itself, as with setCompoundDrawables.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static int readPictureDegree(String path) {
        try {
            // Only the three pure-rotation EXIF values map to degrees. Flipped or transposed
            // orientations, a missing tag (read as NORMAL) and an IOException all end at return 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap degreeBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap returns a new, filtered bitmap and leaves the source as it is. For 90 or
        // 270 the sides swap, e.g. 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The picked photo's file path: the data Uri's file, or the returned bitmap saved into dir. */
    public static String resolvePhotoFromIntent(Activity activity, Intent data, String dir) {
        Uri uri = data.getData();
        if (uri != null) {
            // A file Uri already carries the path.
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            // Any other Uri is asked for the MediaStore DATA column. A null cursor or an empty
            // result falls through to the bitmap extra below.
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Without a usable Uri the result can only be a Bitmap under the "data" extra, which is
        // how a camera capture without an output file returns its image.
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            return null;
        }
        // The name is the current millisecond time plus .jpg, and mkdirs creates dir when it is
        // missing.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. An IOException while writing gives null
            // instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
