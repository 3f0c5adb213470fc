/*
 * Fetches community data for a view: the topic home page and a paged dynamic list. Each request is
 * a POST to a server namespace, and Gson parses the JSON reply into a response object. A reply
 * with scode 200 passes its payload to the view's success method; any other code passes the remark
 * to view.error. Network failures only reach the base callback's onError, so the view gets no call
 * for them here. The constructor registers this presenter on the view.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.ApplyRequest;
import com.dormevik.happyselling.bussiness.response.DynamicResponse;
import com.dormevik.happyselling.bussiness.response.TopicIndexResponse;
import com.dormevik.happyselling.contract.CommuniteContract;
import com.dormevik.happyselling.model.Request;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

public class CommunitePresenter implements CommuniteContract.Presenter {

    private CommuniteContract.View mView;
    private Context context;

    /**
     * Keeps the context for the network callbacks and registers itself with the view through
     * setPresenter.
     */
    public CommunitePresenter(Context context, CommuniteContract.View mView) {
        this.mView = mView;
        this.context = context;
        mView.setPresenter(this);
    }

    @Override
    public void start() {


    }


    @Override
    public void topicIndex() {
        // Sends an empty Request body; the false flag is handed to CustomStringCallBack as given.
        OkHttpUtils.postString().nameSpace("topic/Index").content(new Request()).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply must be JSON matching TopicIndexResponse; the parsed scode then picks
                // the success or error path.
                TopicIndexResponse result = new Gson().fromJson(response, TopicIndexResponse.class);


                LogUtil.e("话题的首页数据:" + result.getResult());

                if (result.getScode() == 200) {
                    mView.topicIndexSuccess(result.getResult());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }

    @Override
    public void dynamicList(String oid) {
        ApplyRequest request = new ApplyRequest();
        request.setLastOid(oid);
        // Page size is fixed at ten and sent as the string "10".
        request.setShowCount("10");
        OkHttpUtils.postString().nameSpace("dynamic/List").content(request).build().execute(new CustomStringCallBack(context, false) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DynamicResponse result = new Gson().fromJson(response, DynamicResponse.class);

                LogUtil.e("社区动态列表:" + result.getResults());

                if (result.getScode() == 200) {
                    mView.dynamicSuccess(result.getResults());
                } else {
                    mView.error(result.getRemark());
                }
            }
        });
    }
}
