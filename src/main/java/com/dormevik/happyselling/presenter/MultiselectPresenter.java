/*
 * Sends a new command for a set of recipients to the server and passes the outcome to the view.
 * The constructor registers this presenter with the view through setPresenter, and the view then
 * calls createOrder. The request is posted asynchronously, and the result reaches the view only
 * through success or error, each carrying the server's remark.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AddCommandRequest;
import com.dormevik.happyselling.bussiness.response.OrderResponse;
import com.dormevik.happyselling.contract.MultiselectContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class MultiselectPresenter implements MultiselectContract.Presenter{
    private Activity context;
    private MultiselectContract.View mView;
    private boolean isShowDialog = true;


    public MultiselectPresenter(Activity context,  MultiselectContract.View mCommandDetailsView) {
        this.context = context;
        this.mView = mCommandDetailsView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }


    @Override
    public void createOrder(String uids,String content) {
        final AddCommandRequest request = new AddCommandRequest();
        // The setters chain, so uids and content land on the one request object that becomes the
        // post body.
        request.setUids(uids).setContent(content);
        OkHttpUtils.postString().nameSpace("/dictate/add").content(request).build().execute(new CustomStringCallBack(context, true) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                OrderResponse result = new Gson().fromJson(response, OrderResponse.class);
                LogUtil.e("指令列表:"+result.getList());
                // Only status code 200 counts as success. Any other code sends the server remark
                // to the view's error callback.
                if (result.getScode()==200){
                    mView.success(result.getRemark());
                }else{
                    mView.error(result.getRemark());
                }
            }
        });
    }
}
