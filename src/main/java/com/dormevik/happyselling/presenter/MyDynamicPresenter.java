/*
 * Loads the user's dynamic feed in pages keyed by the last item's oid. dynamicList builds a
 * DynamicRequest for one user and posts it. It hands the whole parsed response to success on
 * status 200, or the remark to error otherwise. The showDialog field is shared across calls, so
 * only the first page load shows the dialog and later pages load quietly.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.DynamicRequest;
import com.dormevik.happyselling.bussiness.response.MyDynamicResponse;
import com.dormevik.happyselling.contract.MyDynamicContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class MyDynamicPresenter implements MyDynamicContract.Presenter {
    private MyDynamicContract.View mView;
    private Activity context;
    private boolean showDialog = true;
    public MyDynamicPresenter(Activity context, MyDynamicContract.View mMyDynamicView) {
        this.context = context;
        this.mView = mMyDynamicView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void dynamicList(String uid, String lastoid) {

        DynamicRequest request=new DynamicRequest();
        // Paging goes by lastoid rather than a page number, with 10 items per page. The setters
        // chain onto one request object.
        request.setShowCount("10").setLastOid(lastoid).setUid(uid);
        OkHttpUtils.postString().nameSpace("dynamic/MyList").content(request).build().execute(new CustomStringCallBack(context,showDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                MyDynamicResponse result = new Gson().fromJson(response, MyDynamicResponse.class);
                LogUtil.e("我的动态详情页:"+result.getResults());

                if (result.getScode()==200){
                    mView.success(result);
                }else{
                    mView.error(result.getRemark());
                }
            }
        });
        // Set after the callback has already read the flag. The first call therefore shows the
        // dialog, and each later call does not.
        showDialog = false;

    }
}
