/*
 * Accepts only a non-empty string that, once trimmed, matches the platform's web URL pattern.
 */
package com.dormevik.happyselling.util;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * 格式检查
 */
public class CheckUtil {
    public static boolean isVailUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }
}
