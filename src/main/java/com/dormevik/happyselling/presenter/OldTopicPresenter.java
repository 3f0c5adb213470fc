/*
 * Loads one page of older topics at a time from topic/Old and gives either the result list or the
 * server remark to the view. A field makes the first load pass true to the callback and every
 * later load pass false.
 */
package com.dormevik.happyselling.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.OldTopicRequest;
import com.dormevik.happyselling.bussiness.response.OldTopicResponse;
import com.dormevik.happyselling.contract.OldTopicContract;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class OldTopicPresenter implements OldTopicContract.Presenter {
    private OldTopicContract.View mView;
    /**
     * Unlike the other presenters, this one stores an Activity, which becomes the callback's
     * context.
     */
    private Activity context;
    /**
     * Starts true and is cleared after the first oldTopic call, so every page load after the first
     * passes false.
     */
    private boolean isShowDialog = true;

    public OldTopicPresenter(Activity mContext, OldTopicContract.View mView) {
        this.context = mContext;
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void oldTopic(String pageNum) {
        OldTopicRequest request = new OldTopicRequest();
        // The setters chain by returning the request. The page size is fixed at "10", and pageNum
        // is sent exactly as the caller gives it.
        request.setPage(pageNum).setShowCount("10");
        OkHttpUtils.postString().nameSpace("topic/Old").content(request).
                build().execute(new CustomStringCallBack(context, isShowDialog) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                OldTopicResponse result = new Gson().fromJson(response, OldTopicResponse.class);
                LogUtil.e("往期的话题列表:" + result.getResults());
                if (result.getScode() == 200) {
                    mView.success(result.getResults());
                } else {
                    mView.error(result.getRemark());
                }

            }
        });
        // Cleared once execute returns, before any reply, so even a failed first load leaves later
        // calls passing false.
        isShowDialog = false;
    }
}
