/*
 * Bound service that, once a client calls upData on the binder, posts the online status every 30
 * seconds from a Timer thread. Each failed post logs the error and sends an explicit broadcast to
 * UpDataLineBroadCast, which makes one more attempt with the stored user's oid rather than the
 * passed one. The timer field is shared by the binder and onDestroy, which cancels it. The context
 * is set in onCreate and read on each tick.
 */
package com.dormevik.happyselling.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.UpDateLinePresenter;
import com.dormevik.happyselling.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UpDateLineLocationService extends Service {
    private Context context;
    private MyBinder mBinder = new MyBinder();

    public class MyBinder extends Binder {

        public void upData(final String ooid) {
            timer = new Timer();
            // With a delay of 0 and a period of 30 * 1000 ms, the first post runs at once and
            // later ones run every 30 seconds until the timer is cancelled.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    UpDateLinePresenter upDateLinePresenter = new UpDateLinePresenter(context);

                    String token = "";
                    // The passed ooid is used only while a user is logged in; otherwise the token
                    // stays empty.
                    if (Constants.user != null) {
                        token = ooid;
                    }
                    upDateLinePresenter.upLine(token, new AsynCallBack() {
                        @Override
                        public void onSuccess(Object obj) {
                            LogUtil.e("在线状态更新成功  本地服务");
                        }

                        @Override
                        public void onError(Object obj) {
                            LogUtil.e(obj.toString());
                            // Retry once via the broadcast receiver
                            Intent broadHeart = new Intent(context, UpDataLineBroadCast.class);
                            context.sendBroadcast(broadHeart);
                        }
                    });
                }
            }, 0, 30 * 1000);
        }
    }

    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

        LogUtil.e("取消在线状态更新");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
