// Stand-in for the Umeng share SDK's logger (com.umeng.socialize.utils, not served): writes to logcat.
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
