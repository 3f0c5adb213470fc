/*
 * Both checks read the active network from ConnectivityManager through info, and no active network
 * counts as not connected.
 */
package com.dormevik.happyselling.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for uploads.
 */
public class NetUtils {

    public static boolean isNetworkConnected(Activity activity) {
        NetworkInfo info = info(activity);
        return info != null && info.isConnected();
    }

    /** 0 no network, 1 mobile data (no Wi-Fi), 2 Wi-Fi. */
    public static int judgeNet(Activity activity) {
        NetworkInfo info = info(activity);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi returns 1, including types such as Ethernet.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    private static NetworkInfo info(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo needs ACCESS_NETWORK_STATE and returns null when no network is
        // active.
        return cm.getActiveNetworkInfo();
    }
}
