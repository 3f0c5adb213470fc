/*
 * Presenter that issues an instruction to a set of users. createOrder posts the user ids and the
 * text to the instruction-add endpoint. It reports the server's remark to the view as success on
 * code 200, or as an error otherwise. The view is bound in the constructor, and start does
 * nothing.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddCommandRequest;
import com.dormevik.happyselling.bussiness.response.OrderResponse;
import com.dormevik.happyselling.contract.AddOrderContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * 下达指令
 */
public class AddOrderListPresenter implements AddOrderContract.Presenter {

    private Activity context;
    private AddOrderContract.View mView;
    private boolean isShowDialog = true;

    public AddOrderListPresenter(Activity activity, AddOrderContract.View mView) {
        context = activity;
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void createOrder(String uids,String content) {
        AddCommandRequest request = new AddCommandRequest();
        // The setters return the request, so both calls chain on one object; uids is passed
        // through unchanged as a single string.
        request.setUids(uids).setContent(content);
        OkHttpUtils
                .postString()
                .nameSpace("dictate/add")
                .content(request)
                .build()
                .execute(new CustomStringCallBack(context, true) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Defers to the base callback, so transport failures never reach
                        // mView.error from here.
                        super.onError(call,e,id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response,id);
                        OrderResponse result = new Gson().fromJson(response, OrderResponse.class);
                        // The list field is logged before the code is checked, so it is printed
                        // for failed replies as well.
                        LogUtil.e("指令列表:" + result.getList());
                        if (result.getScode() == 200) {
                            mView.success(result.getRemark());

                        } else {
                            mView.error(result.getRemark());
                        }
                    }
                });
    }

}
