/*
 * Lazily creates a single instance whose only job is to remove every notification the app has
 * posted. It does this through the system NotificationManager, reached via the application
 * Context.
 */
package com.dormevik.happyselling.helper;

import android.app.NotificationManager;
import android.content.Context;

import com.dormevik.happyselling.common.MApplication;

/**
 * IM 通知栏提醒的管理
 */
public class ECNotificationManager {

    private static ECNotificationManager sInstance;

    public static ECNotificationManager getInstance() {
        if (sInstance == null) {
            sInstance = new ECNotificationManager();
        }
        return sInstance;
    }

    /**
     * 清除本应用在通知栏的所有提醒
     */
    public void forceCancelNotification() {
        NotificationManager manager = (NotificationManager) MApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
