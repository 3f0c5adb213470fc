/*
 * Startup screen that routes the user by login state. onCreate sets the layout, builds
 * SplashPresenter and calls start; splashPresenter is assigned only in setPresenter, which must
 * have happened by then. The presenter answers with loginSuccess, loginError or noSession. Both
 * failure paths open Login1Activity. On success, UpDateLineLocationService is started and bound
 * first if isServiceRunning does not find it, and the user's oid is passed through its binder;
 * then MainActivity opens. Every path finishes the splash.
 */
package com.dormevik.happyselling.ui;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dormevik.happyselling.R;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.contract.SplashContract;
import com.dormevik.happyselling.presenter.SplashPresenter;
import com.dormevik.happyselling.service.UpDateLineLocationService;
import com.dormevik.happyselling.util.LogUtil;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements SplashContract.View {

    private SplashContract.Presenter splashPresenter;
    private UpDateLineLocationService.MyBinder myBinder;
    /**
     * True only while the binding made in updateLine is in effect; onDestroy checks it before
     * unbinding.
     */
    boolean isConn = false;

    @Override
    public void setPresenter(SplashContract.Presenter presenetr) {
        splashPresenter = presenetr;
    }

    @Override
    public void loginError(String msg) {
        //登录失败跳登录页面
        Intent intent=new Intent(SplashActivity.this,Login1Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginSuccess() {
        //登录成功跳主页面
        if(!isServiceRunning(SplashActivity.this,UpDateLineLocationService.class.getName())){
            updateLine();
            LogUtil.e("splash启动服务");
        }else {
            LogUtil.e("服务已启动");
        }
        Intent intent=new Intent(SplashActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void updateLine() {
        Intent intent = new Intent(SplashActivity.this, UpDateLineLocationService.class);
        // Binding with BIND_AUTO_CREATE gives the connection below a binder, and startService
        // keeps the service running after onDestroy unbinds.
        isConn = bindService(intent, connection, Context.BIND_AUTO_CREATE);
        startService(intent);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (UpDateLineLocationService.MyBinder) service;
            // Falls back to an empty oid when Constants holds no user.
            String oid = "";
            if (Constants.user != null) {
                oid = Constants.user.getOid();
            }
            myBinder.upData(oid);
        }
    };
    /**
     * 判断服务是否启动
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(30);
        if (serviceList.size()<=0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public void noSession() {
        //没有用户跳登录页面
        Intent intent=new Intent(SplashActivity.this,Login1Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashPresenter(this,this);
        splashPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(splashPresenter!=null){
            splashPresenter=null;
        }
        // Unbinds only when updateLine actually bound, so unbindService is never called for a
        // connection that was not registered.
        if(isConn){
            unbindService(connection);
            isConn = false;
        }

    }
}
