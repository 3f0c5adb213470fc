/*
 * Loads the list of received instructions and the unread-marker count from the server, and marks
 * one instruction complete. Each result goes to the bound OrderContract.View. The constructor
 * binds itself to the view through setPresenter. After that, start() sends two separate posts.
 * Each response is parsed with Gson and routed by its Scode: 200 goes to a success method of the
 * view, and any other value goes to view.error with the server's remark. The only mutable state is
 * isShowDialog, which is true only for the list request of the first start() call.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.CompleteOrderRequest;
import com.dormevik.happyselling.bussiness.response.DynamicCountResponse;
import com.dormevik.happyselling.bussiness.response.OrderResponse;
import com.dormevik.happyselling.contract.OrderContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class OrderListPresenter implements OrderContract.Presenter {
    private OrderContract.View mView;
    private Activity context;
    /**
     * Passed as CustomStringCallBack's second argument for the list request only; it starts true
     * and is cleared during the first start().
     */
    private boolean isShowDialog = true;

    public OrderListPresenter(Activity context, OrderContract.View mView) {
        this.context = context;
        this.mView = mView;
        // Hands this instance to the view through setPresenter before any request is sent.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        //收到的工单
        OkHttpUtils.postString().nameSpace("dictate/mydictatelog")
                .content(new Request()).build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                OrderResponse result = new Gson().fromJson(response, OrderResponse.class);
                LogUtil.ee("发送给我的指令列表:" + result);
                // Only Scode 200 delivers the list; any other code sends the server's remark to
                // view.error instead.
                if (result.getScode() == 200) {
                    mView.success(result.getList());
                } else {
                    mView.error(result.getRemark());
                }

            }
        });
        // Cleared right after the list request is queued; that callback was already built with
        // true, so only later start() calls pass false.
        isShowDialog = false;
        //查询产看指令列表小红点是否显示
        OkHttpUtils.postString().nameSpace("dictate/newdictate")
                .content(new Request()).build().execute(new CustomStringCallBack
                (context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DynamicCountResponse result = new Gson().fromJson(response, DynamicCountResponse.class);
                LogUtil.e("指令列表数据:" + result.getNumber());
                if (result.getScode() == 200) {
                    // On success the view receives getNumber() from the DynamicCountResponse, not
                    // a list.
                    mView.dynamicCountSuccess(result.getNumber());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }

    @Override
    public void completeOrder(String Oid) {
        CompleteOrderRequest request = new CompleteOrderRequest();
        // The caller's Oid is sent unchanged in a CompleteOrderRequest.
        request.setOid(Oid);
        OkHttpUtils.postString().nameSpace("dictate/complete")
                .content(request).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                OrderResponse result = new Gson().fromJson(response, OrderResponse.class);
                LogUtil.e("指令列表:" + result.getList());
                if (result.getScode() == 200) {

                    // On success the view receives the server's remark text rather than the list,
                    // even though the body is parsed as an OrderResponse.
                    mView.orderCompleteSuccess(result.getRemark());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }
}
