package com.dormevik.happyselling.util;

import android.app.Activity;
import android.view.WindowManager;

/** 状态栏 */
public class StatusBarUtils {

    /** Whether the window draws under a translucent status bar. */
    public static boolean getStatusBar(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
