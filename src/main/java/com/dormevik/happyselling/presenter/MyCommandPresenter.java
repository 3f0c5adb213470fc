/*
 * Loads the list of commands the user has issued, through start(). The constructor registers the
 * presenter with the view. Each start call posts a default request to the command-log endpoint and
 * hands the list to success on status 200, or the remark to error otherwise. The isShowDialog
 * field carries state between calls, so only the first load shows the dialog.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.OrderResponse;
import com.dormevik.happyselling.contract.MyCommandContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class MyCommandPresenter implements MyCommandContract.Presenter {
    private Activity context;
    private MyCommandContract.View mView;
    private boolean isShowDialog = true;

    public MyCommandPresenter(Activity context, MyCommandContract.View mCommandDetailsView) {
        this.context = context;
        this.mView = mCommandDetailsView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The callback takes isShowDialog when it is constructed, so this request already uses the
        // value held before the flag is cleared below.
        OkHttpUtils.postString().nameSpace("dictate/dictatelog").content(new Request()).build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                OrderResponse result = new Gson().fromJson(response, OrderResponse.class);
                LogUtil.ee("自己下达的指令列表:"+result);

                if (result.getScode()==200){
                    mView.success(result.getList());
                }else{
                    mView.error(result.getRemark());
                }
            }
        });
        // Cleared only after the first request has been issued. For example, the first start()
        // passes true, and every later start() passes false.
        isShowDialog = false;
    }
}
