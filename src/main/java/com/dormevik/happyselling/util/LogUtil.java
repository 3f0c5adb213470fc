/*
 * Thin wrappers over android.util.Log that use one app tag unless a tag is given. String.valueOf
 * turns a null message into "null", since Log does not accept a null message.
 */
package com.dormevik.happyselling.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "HappySelling";
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a long message in pieces, since one log line is cut at about 4000 characters. */
    public static void ee(String msg) {
        String s = String.valueOf(msg);
        // Chunks of MAX_LENGTH, e.g. a 7000-character message logs as 3000, 3000 and 1000. An
        // empty message logs nothing.
        for (int i = 0; i < s.length(); i += MAX_LENGTH) {
            Log.e(TAG, s.substring(i, Math.min(s.length(), i + MAX_LENGTH)));
        }
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
