/*
 * Gives every request the same UI reaction. Before a request it can show a progress dialog. After
 * it, the dialog is closed and an "ABORT_LOADING" broadcast is sent. Failures are turned into
 * toasts, checking connectivity first and then the exception type. onResponse only parses the
 * status code: code 802 logs the user out of the messaging SDK and opens the login screen.
 */
package com.dormevik.happyselling.net.callback;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dormevik.happyselling.common.MApplication;
import com.dormevik.happyselling.helper.SDKCoreHelper;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.utils.NetWorkUtil;
import com.dormevik.happyselling.ui.LoginActivity;
import com.dormevik.happyselling.util.LogUtil;
import com.dormevik.happyselling.util.ToastUtil;
import com.dormevik.happyselling.widget.CustomProgressDialog;

import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;

public class CustomStringCallBack extends StringCallback {

    private Context context;
    private boolean isShowDialog;
    /**
     * Created anew in each onBefore when isShowDialog is true; it stays null when no dialog is
     * wanted.
     */
    private CustomProgressDialog dialog;
    private String loadingText;
    /**
     * isShowDialog=false 不显示对话框
     *
     * @param context
     * @param isShowDialog
     */
    public CustomStringCallBack(Context context, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        this.context = context;
    }

    public CustomStringCallBack(Context context, boolean isShowDialog, String loadingText) {
        this.isShowDialog = isShowDialog;
        this.context = context;
        this.loadingText = loadingText;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (isShowDialog) {
            dialog = new CustomProgressDialog(context);
            // A null or empty loading text keeps the dialog's default message.
            if(!TextUtils.isEmpty(loadingText)){
                dialog.setMessage(loadingText);
            }
            dialog.show();
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        dimissDialog();
        // The broadcast goes out after every request, whether or not a dialog was shown, so the
        // context must not be null.
        Intent intent = new Intent();
        intent.setAction("ABORT_LOADING");
        context.sendBroadcast(intent);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        dimissDialog();
        LogUtil.e("----------"+call.toString()+"-----"+e.toString()+"----id="+id);
        // Connectivity is tested before the exception type, so any failure while offline shows the
        // network message.
        if(!NetWorkUtil.isNetworkConnected(MApplication.getContext())) {
            ToastUtil.show("请检查你的网络");
        }else if (e instanceof SocketTimeoutException) {
            ToastUtil.show("请求超时，请稍后再试");
        } else if (e instanceof NetworkErrorException) {
            ToastUtil.show("当前无网络可用");
        } else if (e instanceof TimeoutException) {
            ToastUtil.show("请求超时，网络不好或者服务器不稳定");
        } else if (e instanceof UnknownHostException) {
            ToastUtil.show("未发现指定服务器");
        } else if (e instanceof ProtocolException) {
            ToastUtil.show("系统不支持的请求方式");
        } else if (e instanceof ConnectException) {
            ToastUtil.show("连接服务器失败");
        } else {
            ToastUtil.show("请求失败");
        }
    }

    @Override
    public void onError(Call call, Exception e, int code, int id) {
        LogUtil.e("-------code---"+code+"-----"+e.toString()+"----id="+id);
        dimissDialog();
        if(!NetWorkUtil.isNetworkConnected(MApplication.getContext())) {
            ToastUtil.show("请检查你的网络");
        }else  if (e instanceof SocketTimeoutException) {
            ToastUtil.show("请求超时，请稍后再试");
        } else if (e instanceof NetworkErrorException) {
            ToastUtil.show("当前无网络可用");
        } else if (e instanceof TimeoutException) {
            ToastUtil.show("请求超时，网络不好或者服务器不稳定");
        } else if (e instanceof UnknownHostException) {
            ToastUtil.show("未发现指定服务器");
        } else if (e instanceof ProtocolException) {
            ToastUtil.show("系统不支持的请求方式");
        } else if (e instanceof ConnectException) {
            ToastUtil.show("连接服务器失败");
        } else {
            ToastUtil.show("请求失败  "+ code);
        }
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            // A body that is not valid JSON, or that parses to null, throws inside this try. The
            // exception is only printed and no code-specific handling runs.
            Response res = new Gson().fromJson(response, Response.class);
            switch (res.getScode()){
                case 802:
                    try {
                        // A failed SDK logout is only printed, so the login screen still opens.
                        SDKCoreHelper.logout(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so onError and onAfter can
     * both call it.
     */
    public void dimissDialog(){
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
