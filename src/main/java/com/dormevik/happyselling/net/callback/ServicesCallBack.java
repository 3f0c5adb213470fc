/*
 * Same as CustomStringCallBack, except that the three-argument onError only closes the dialog.
 * Those failures show no toast, while the four-argument onError still does.
 */
package com.dormevik.happyselling.net.callback;

import android.content.Context;

import okhttp3.Call;

public class ServicesCallBack extends CustomStringCallBack {

    public ServicesCallBack(Context context, boolean isShowDialog) {
        super(context, isShowDialog);
    }


    public ServicesCallBack(Context context, boolean isShowDialog, String loadingText) {
        super(context, isShowDialog,loadingText);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        dimissDialog();
    }
}
