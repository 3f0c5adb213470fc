// Stand-in for the IM SDK's handler helper: runs work on one shared background thread or on the
// main thread (the SDK spells it "Thead").
package com.yuntongxun.ecsdk.platformtools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ECHandlerHelper {
    private static Handler sWorker;
    private static Handler sMain;

    private static synchronized Handler worker() {
        if (sWorker == null) {
            HandlerThread thread = new HandlerThread("ECHandlerHelper");
            thread.start();
            sWorker = new Handler(thread.getLooper());
        }
        return sWorker;
    }

    private static synchronized Handler main() {
        if (sMain == null) {
            sMain = new Handler(Looper.getMainLooper());
        }
        return sMain;
    }

    public void postRunnOnThead(Runnable r) {
        worker().post(r);
    }

    public void postDelayedRunnOnThead(Runnable r, long delayMillis) {
        worker().postDelayed(r, delayMillis);
    }

    public static void postRunnOnUI(Runnable r) {
        main().post(r);
    }

    public static void postDelayedRunnOnUI(Runnable r, long delayMillis) {
        main().postDelayed(r, delayMillis);
    }
}
