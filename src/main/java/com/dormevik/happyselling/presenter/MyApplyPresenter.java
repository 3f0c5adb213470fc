/*
 * Fetches the current user's application list and hands it to the view. The constructor registers
 * the presenter with the view. requestMyApply posts a default Request and parses the reply into
 * MyApplyResponse. A 200 status delivers the apply list, and any other status delivers the remark.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.response.MyApplyResponse;
import com.dormevik.happyselling.contract.MyApplyContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

public class MyApplyPresenter implements MyApplyContract.Presenter {
    private MyApplyContract.View view;
    private Context context;

    public MyApplyPresenter(Context context, MyApplyContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestMyApply() {
        // A plain Request is sent with no fields of its own. The second callback argument is true,
        // the same show-dialog flag that other presenters here pass as a variable.
        OkHttpUtils.postString().nameSpace("/meeting/myapplylist").content(new Request()).build().execute(new CustomStringCallBack(context,true) {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                MyApplyResponse Response = new Gson().fromJson(response, MyApplyResponse.class);
                LogUtil.e("我的申请："+response);

                // The status code decides the branch. The raw reply is logged before the check
                // either way.
                if (Response.getScode()==200) {
                    view.requestMyApplySuccess(Response.getApplyList());
                }else {
                    view.requestMyApplyError(Response.getRemark());
                }
            }
        });
    }
}
