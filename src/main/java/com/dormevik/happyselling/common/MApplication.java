package com.dormevik.happyselling.common;

import android.app.Application;
import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.request.target.ViewTarget;
import com.dormevik.happyselling.R;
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

    static {
        // Glide keeps its request in a view's tag under this id, so the app's own view tags stay its own (once a process)
        ViewTarget.setTagId(R.id.glide_tag);
    }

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
