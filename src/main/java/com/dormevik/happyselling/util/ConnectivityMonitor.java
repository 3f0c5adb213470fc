/*
 * Broadcast receiver that toasts when connectivity switches between connected and disconnected.
 * register and unRegister must be paired on the same Context. The first broadcast after
 * registering only records the state, because connected starts as null.
 */
package com.dormevik.happyselling.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** While registered, tells the user when the network is lost or comes back. */
public class ConnectivityMonitor extends BroadcastReceiver {
    /**
     * Null until the first broadcast, then the last state seen.
     */
    private Boolean connected;

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unRegister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        // No toast on the first broadcast or when the state has not changed.
        if (connected != null && connected != now) {
            ToastUtil.show(now ? "网络已恢复" : "网络连接已断开");
        }
        connected = now;
    }
}
