package com.dormevik.happyselling.common;

import android.app.Application;
import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.dormevik.happyselling.db.DBUtils;
import com.dormevik.happyselling.service.GeTuiInitService;
import com.dormevik.happyselling.service.GeTuiService;
import com.dormevik.happyselling.util.CrashHandler2;
import com.dormevik.happyselling.util.LogUtil;
import com.igexin.sdk.PushManager;

public class MApplication extends Application {
    private static MApplication instance;
    /** True once the Reservoir disk cache is ready. */
    public static boolean initialised;

    public static Context getContext() {
        return instance;
    }

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DBUtils.init(this);
        try {
            Reservoir.init(this, 2048000);
            initialised = true;
        } catch (Exception e) {
            LogUtil.e("Reservoir init failed: " + e);
        }
        PushManager.getInstance().initialize(this, GeTuiInitService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiService.class);
        CrashHandler2.getInstance().init(this);
    }
}
