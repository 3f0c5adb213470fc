/*
 * Sends an approver's decision (pass, agree or refuse) to a URL the caller supplies, then reports
 * the server remark to the view. Each method fills its own request type, posts it and parses the
 * reply into Response. It calls OpinionSuccess for Scode 200 and OpinionError otherwise. The three
 * actions share those two view callbacks, so the view must track which action it started.
 */
package com.dormevik.happyselling.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.dormevik.happyselling.bussiness.request.AgreeRequest;
import com.dormevik.happyselling.bussiness.request.PassRequest;
import com.dormevik.happyselling.bussiness.request.RefuseRequest;
import com.dormevik.happyselling.contract.OpinionContract;
import com.dormevik.happyselling.model.Response;
import com.dormevik.happyselling.net.OkHttpUtils;
import com.dormevik.happyselling.net.callback.CustomStringCallBack;
import com.dormevik.happyselling.util.LogUtil;

import okhttp3.Call;

/**
 * 同意或者通过的Presenter
 */
public class OpinionPresenter implements OpinionContract.Presenter {
    /**
     * The one view for all three actions; it is registered with setPresenter in the constructor.
     */
    private OpinionContract.View mOpinionPresenterView;
    private Context context;

    public OpinionPresenter(Context context, OpinionContract.View opinionPresenterView) {
        mOpinionPresenterView = opinionPresenterView;
        this.context = context;
        mOpinionPresenterView.setPresenter(this);
    }

    /**
     * Empty, so nothing loads until the view starts an action.
     */
    @Override
    public void start() {

    }

    /**
     * Only this action sends spAccountOid; agree and refuse do not. The url parameter is not
     * stored in PassRequest; it chooses where the request goes. state is sent as given, so the
     * caller picks the value that endpoint expects.
     */
    @Override
    public void requestPass(String oid, String spContent, String spAccountOid, String state, String url) {
        PassRequest mPassRequest = new PassRequest();
        mPassRequest.setOid(oid);
        mPassRequest.setSpContent(spContent);
        mPassRequest.setSpAccountOid(spAccountOid);
        mPassRequest.setState(state);
        // url() takes a full address from the caller instead of a fixed nameSpace path, so the
        // same method serves whichever endpoint the caller names.
        OkHttpUtils.postString().url(url).content(mPassRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("通过成功:" + response);
                if (mResponse.getScode() == 200) {
                    // Scode 200 reports the remark as success, and anything else reports it as an
                    // error; a failed call reaches neither method.
                    mOpinionPresenterView.OpinionSuccess(mResponse.getRemark());
                } else {
                    mOpinionPresenterView.OpinionError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Agree sends oid, spContent and state but no approver id; otherwise it matches requestPass.
     */
    @Override
    public void requestAgree(String oid, String spContent, String state, String url) {
        AgreeRequest mAgreeRequest = new AgreeRequest();
        mAgreeRequest.setOid(oid);
        mAgreeRequest.setSpContent(spContent);
        mAgreeRequest.setState(state);
        OkHttpUtils.postString().url(url).content(mAgreeRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("同意成功:" + response);
                if (mResponse.getScode() == 200) {
                    mOpinionPresenterView.OpinionSuccess(mResponse.getRemark());
                } else {
                    mOpinionPresenterView.OpinionError(mResponse.getRemark());
                }
            }
        });
    }

    /**
     * Refuse sets the same three fields as agree on its own RefuseRequest type. The reply handling
     * is identical, so the callback alone does not show the view whether a refusal or an approval
     * went through.
     */
    @Override
    public void requestRefuse(String oid, String spContent, String state, String url) {
        RefuseRequest mRefuseRequest = new RefuseRequest();
        mRefuseRequest.setOid(oid);
        mRefuseRequest.setSpContent(spContent);
        mRefuseRequest.setState(state);
        OkHttpUtils.postString().url(url).content(mRefuseRequest).build().execute(new CustomStringCallBack(context, true) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Response mResponse = new Gson().fromJson(response, Response.class);
                LogUtil.e("拒绝成功:" + response);
                if (mResponse.getScode() == 200) {
                    mOpinionPresenterView.OpinionSuccess(mResponse.getRemark());
                } else {
                    mOpinionPresenterView.OpinionError(mResponse.getRemark());
                }
            }
        });
    }
}
