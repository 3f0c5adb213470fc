/*
 * Process-wide singleton handler for uncaught exceptions. It logs each exception, writes its stack
 * trace to a timestamped file in the crash folder, and then passes the exception on to the handler
 * that was installed before it. init must run first, because mReportDir is set there; before init,
 * sendPreviousReportsToServer finds nothing. On a later launch, sendPreviousReportsToServer logs
 * each saved report and deletes it.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;

/**
 * 未捕获异常处理：记录日志并把堆栈存为 files/crash 下的报告，再交给原来的处理器；
 * 下次启动时由 sendPreviousReportsToServer() 上报（写入日志）并删除这些报告
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler2";
    private static CrashHandler2 sInstance;
    /**
     * The handler that was installed before init; when it is null, the crash is only logged and
     * saved.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mReportDir;

    public static synchronized CrashHandler2 getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler2();
        }
        return sInstance;
    }

    public void init(Context context) {
        mReportDir = new File(context.getFilesDir(), "crash");
        // Skipping when this handler is already installed stops a second init from storing it as
        // its own previous handler, which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), ex);
        try {
            mReportDir.mkdirs();
            // The millisecond timestamp keeps reports from overwriting each other. Any failure
            // here is only logged, so the previous handler still runs.
            PrintWriter writer = new PrintWriter(new File(mReportDir, "crash-" + System.currentTimeMillis() + ".txt"), "UTF-8");
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            Log.e(TAG, "saving the crash report failed", e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    public void sendPreviousReportsToServer() {
        File[] reports = mReportDir == null ? null : mReportDir.listFiles();
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            try {
                FileInputStream in = new FileInputStream(report);
                // The whole file is read with a single read call, and only the first n bytes are
                // used; Math.max turns a -1 result into an empty string.
                byte[] data = new byte[(int) report.length()];
                int n = in.read(data);
                in.close();
                Log.e(TAG, "previous crash " + report.getName() + ":\n" + new String(data, 0, Math.max(n, 0), "UTF-8"));
            } catch (Exception e) {
                Log.e(TAG, "reading the crash report failed", e);
            }
            // The report is deleted even when reading failed, so a broken report is not tried
            // again on the next launch.
            report.delete();
        }
    }
}
