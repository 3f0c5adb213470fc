/*
 * Reads a ColorStateList resource through ContextCompat, which chooses the right platform call for
 * the running API level.
 */
package com.dormevik.happyselling.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取
 */
public class ResourceHelper {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
