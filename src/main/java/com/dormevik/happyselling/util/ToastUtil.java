/*
 * Shows short toasts from any thread, always built with the application context of the context it
 * is given.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dormevik.happyselling.common.MApplication;

public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so runnables posted from worker threads run
     * on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(MApplication.getContext(), msg);
    }

    public static void show(int resId) {
        show(MApplication.getContext(), resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    /** Shows a short toast; from another thread it is posted to the main thread. */
    public static void show(final Context context, final String msg) {
        // A toast must be made on a looper thread: on the main thread it is shown at once,
        // otherwise the same call is posted to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
