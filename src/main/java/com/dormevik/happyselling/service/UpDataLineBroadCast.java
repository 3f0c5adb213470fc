/*
 * Broadcast receiver that reports the user's online status once per received broadcast by calling
 * the presenter's upLine with the current user's oid. Each outcome is only logged, so a failure
 * here starts no further attempt.
 */
package com.dormevik.happyselling.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dormevik.happyselling.base.AsynCallBack;
import com.dormevik.happyselling.common.Constants;
import com.dormevik.happyselling.presenter.UpDateLinePresenter;
import com.dormevik.happyselling.util.LogUtil;

public class UpDataLineBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        UpDateLinePresenter upDateLinePresenter = new UpDateLinePresenter(context);
        // Falls back to an empty token when Constants holds no user, so upLine is still called.
        String token = "";
        if (Constants.user != null) {
            token = Constants.user.getOid();
        }
        upDateLinePresenter.upLine(token, new AsynCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LogUtil.e("重新更新在线状态成功  本地服务");
            }

            @Override
            public void onError(Object obj) {
                LogUtil.e("重新更新在线状态失败  本地服务");
            }
        });
    }
}
